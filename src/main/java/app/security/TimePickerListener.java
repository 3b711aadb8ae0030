/*
 * Copies the hour and minute chosen in a MaterialTimePicker into the calendar held by the screen,
 * then asks that screen to redraw its date labels.
 */
package app.security;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.zendetro.ui.recurring.AddRecurringTransactionActivity;
import com.zendetro.ui.transaction.AddTransactionActivity;

import java.util.Calendar;

/**
 * Positive button of a time picker: applies its hour and minute to the screen that kind selects
 * (8: add recurring transaction, 13: add transaction).
 */
public final class TimePickerListener implements View.OnClickListener {

    public final int kind;
    public final Object activity;
    public final MaterialTimePicker picker;

    public TimePickerListener(int kind, Object activity, MaterialTimePicker picker) {
        this.kind = kind;
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 8 or 13 does nothing, and kind must match the type of activity
        // passed, or the cast throws.
        switch (this.kind) {
            case 8:
                AddRecurringTransactionActivity recurringActivity = (AddRecurringTransactionActivity) this.activity;
                // HOUR_OF_DAY takes the picker's 0 to 23 hour, so 2 PM is stored as 14; the
                // calendar's date, seconds and milliseconds stay as they were.
                recurringActivity.timeCalendar.set(Calendar.HOUR_OF_DAY, this.picker.getHour());
                recurringActivity.timeCalendar.set(Calendar.MINUTE, this.picker.getMinute());
                recurringActivity.updateDateLabels();
                return;
            case 13:
                AddTransactionActivity addTransactionActivity = (AddTransactionActivity) this.activity;
                addTransactionActivity.calendar.set(Calendar.HOUR_OF_DAY, this.picker.getHour());
                addTransactionActivity.calendar.set(Calendar.MINUTE, this.picker.getMinute());
                addTransactionActivity.updateDateDisplay();
                return;
        }
    }
}
