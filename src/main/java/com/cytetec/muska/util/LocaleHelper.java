/*
 * Applies a saved or given language to a Context so resources resolve in that language. onAttach
 * reads the code stored under "linguagem" in the private "AP" preferences and passes it to
 * setLocale, which also sets the JVM default locale and the layout direction before applying the
 * configuration.
 */
package com.cytetec.muska.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;


import java.util.Locale;

//Preferencia de lingua
public class LocaleHelper {
    public static Context onAttach(Context context) {
        SharedPreferences languagePrefs = context.getSharedPreferences("AP", Context.MODE_PRIVATE);
        String lang = languagePrefs.getString("linguagem", "en");//Idioma padrao
        return setLocale(context, lang);
    }


    public static Context setLocale(Context context, String language) {

        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // Works on a copy, so the Resources configuration is only replaced through the calls
        // below.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLayoutDirection(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            Locale[] locales = new Locale[]{locale};
            LocaleList localeList = new LocaleList(locales);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        } else {
            configuration.locale = locale;
            configuration.setLocale(locale);
        }

        // From API 25 a new context carrying the configuration is returned, and callers must use
        // it; below that the existing resources are updated in place and the same context comes
        // back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return context.createConfigurationContext(configuration);
        } else {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            return context;
        }

    }
}
