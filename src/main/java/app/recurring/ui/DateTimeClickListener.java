/*
 * Click handler for the add-recurring-transaction screen that either marks the schedule as never
 * ending or opens a time picker seeded from the activity's time calendar. The activity is passed
 * in and read directly, so its binding must already be set up before a kind-0 click.
 */
package app.recurring.ui;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.zendetro.R;
import com.zendetro.databinding.ActivityAddRecurringTransactionBinding;
import com.zendetro.ui.recurring.AddRecurringTransactionActivity;

import app.security.TimePickerListener;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 turns on the "never ends" switch; any other kind opens the time picker.
 */
public final class DateTimeClickListener implements View.OnClickListener {
    public final int kind;
    public final AddRecurringTransactionActivity activity;

    public DateTimeClickListener(AddRecurringTransactionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Kind 0 is attached as the end-date picker's negative-button listener, so
                // dismissing that picker with its negative button switches the form to never ends.
                ActivityAddRecurringTransactionBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.switchNeverEnds.setChecked(true);
                return;
            default:
                AddRecurringTransactionActivity activity = this.activity;
                Calendar calendar = activity.timeCalendar;
                // The picker opens on the hour and minute already stored in the activity's time
                // calendar, read as 0–23 and 0–59. For example, 14:05 opens the picker at 14 and
                // 5.
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                MaterialTimePicker picker = new MaterialTimePicker.Builder().setHour(hour).setMinute(minute).setTitleText(activity.getString(R.string.select_time)).setTimeFormat(0).setTheme(R.style.Theme_ZendeTro_MaterialTimePicker).build();
                Intrinsics.checkNotNullExpressionValue(picker, "build(...)");
                // The positive-button listener gets both the activity and the picker, so the
                // chosen time can be read from the picker once it is confirmed.
                picker.addOnPositiveButtonClickListener(new TimePickerListener(8, activity, picker));
                // Shown through the activity's fragment manager under a fixed tag.
                picker.show(activity.getSupportFragmentManager(), "transactionTimePicker");
                return;
        }
    }
}
