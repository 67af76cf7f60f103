/*
 * STAND-IN, not the real library: com.ibotta:support-picker-dialogs is served by no registry
 * reachable here. Only what RegisterActivity calls: a date picker dialog opened at the given
 * date, handed on to Android's DatePickerDialog.
 */
package com.ibotta.android.support.pickerdialogs;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

public class SupportedDatePickerDialog extends DatePickerDialog {

    public SupportedDatePickerDialog(Context context, int themeResId, OnDateSetListener listener, Calendar calendar) {
        super(context, themeResId, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }
}
