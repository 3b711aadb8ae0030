package app.security;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.zendetro.ui.recurring.AddRecurringTransactionActivity;

import java.util.Calendar;

/**
 * Applies the hour and minute of a time picker; kind 8: the add-recurring-transaction screen.
 */
public final class TimeSelectionListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;
    public final MaterialTimePicker picker;

    public TimeSelectionListener(int kind, Object activity, MaterialTimePicker picker) {
        this.kind = kind;
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8:
                AddRecurringTransactionActivity recurringActivity = (AddRecurringTransactionActivity) activity;
                recurringActivity.timeCalendar.set(Calendar.HOUR_OF_DAY, picker.getHour());
                recurringActivity.timeCalendar.set(Calendar.MINUTE, picker.getMinute());
                recurringActivity.updateDateLabels();
                return;
        }
    }
}
