package app.security;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.zendetro.ui.transaction.AddTransactionActivity;

// Positive button of a time picker; kind selects the screen whose time is set.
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
        switch (this.kind) {
            case 13:
                AddTransactionActivity addTransactionActivity = (AddTransactionActivity) this.activity;
                addTransactionActivity.calendar.set(11, this.picker.getHour());
                addTransactionActivity.calendar.set(12, this.picker.getMinute());
                addTransactionActivity.updateDateDisplay();
                return;
        }
    }
}
