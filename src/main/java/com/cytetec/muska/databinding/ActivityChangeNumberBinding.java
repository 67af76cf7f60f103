/*
 * Abstract binding for the activity_change_number layout, exposing eighteen of its views as final
 * fields along with a nullable click-listener variable, acao. Subclasses find the views and pass
 * them to the constructor, and they also implement setAcao. Every static factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_change_number.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent(), so callers
 * normally use the shorter forms.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;

public abstract class ActivityChangeNumberBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RelativeLayout containerCountryCode;
    @NonNull
    public final TextView entrar;
    @NonNull
    public final LinearLayout llcode;
    @NonNull
    public final ImageView loading;
    @NonNull
    public final ImageView loadingCountry;
    @NonNull
    public final EditText number;
    @NonNull
    public final RelativeLayout rlTipo;
    @NonNull
    public final RecyclerView rvCountry;
    @NonNull
    public final EditText searchvalue;
    @NonNull
    public final LinearLayout send;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout tryagain;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvsendcode;
    @NonNull
    public final EditText verficationcode;
    /**
     * Last listener passed to setAcao, returned unchanged by getAcao; null until set.
     */
    protected View.OnClickListener acao;

    /**
     * Parameters arrive in the order the subclass reads them from its bindings array; swapping two
     * of the same type, such as the several EditText or LinearLayout views, would compile but wire
     * the wrong view to a field.
     */
    protected ActivityChangeNumberBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView close, TextView codeText, LinearLayout container,
        RelativeLayout containerCountryCode, TextView entrar, LinearLayout llcode,
        ImageView loading, ImageView loadingCountry, EditText number, RelativeLayout rlTipo,
        RecyclerView rvCountry, EditText searchvalue, LinearLayout send, TextView title,
        LinearLayout tryagain, TextView tvCode, TextView tvsendcode, EditText verficationcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.codeText = codeText;
        this.container = container;
        this.containerCountryCode = containerCountryCode;
        this.entrar = entrar;
        this.llcode = llcode;
        this.loading = loading;
        this.loadingCountry = loadingCountry;
        this.number = number;
        this.rlTipo = rlTipo;
        this.rvCountry = rvCountry;
        this.searchvalue = searchvalue;
        this.send = send;
        this.title = title;
        this.tryagain = tryagain;
        this.tvCode = tvCode;
        this.tvsendcode = tvsendcode;
        this.verficationcode = verficationcode;
    }

    /**
     * The implementation stores the listener, marks it dirty and schedules a rebind that installs
     * it on the layout.
     */
    public abstract void setAcao(@Nullable View.OnClickListener acao);

    @Nullable
    public View.OnClickListener getAcao() {
        return acao;
    }

    /**
     * root supplies layout parameters and is the parent only when attachToRoot is true.
     */
    @NonNull
    public static ActivityChangeNumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast depends on inflateInternal producing the binding type registered for
     * activity_change_number.
     */
    @NonNull
    @Deprecated
    public static ActivityChangeNumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityChangeNumberBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_change_number, root, attachToRoot, component);
    }

    /**
     * Uses no parent and never attaches, matching a call with root null and attachToRoot false.
     */
    @NonNull
    public static ActivityChangeNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeNumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityChangeNumberBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_change_number, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_change_number instead of creating a new one.
     */
    public static ActivityChangeNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if view was inflated from activity_change_number.
     */
    @Deprecated
    public static ActivityChangeNumberBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangeNumberBinding) ViewDataBinding.bind(component, view,
            R.layout.activity_change_number);
    }
}
