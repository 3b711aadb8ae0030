package app.recurring.ui;

import com.zendetro.ui.recurring.AddRecurringTransactionActivity;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies a date picked in the add-recurring-transaction screen (the picker's UTC day): kind 4 the date shown
 * in tvDate, kind 5 the start date, kind 7 the end date.
 */
public final class DatePickerCallback implements Function1<Object, Object> {
    public final AddRecurringTransactionActivity activity;
    public final int kind;

    public DatePickerCallback(AddRecurringTransactionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object selection) {
        Long millis = (Long) selection;
        switch (kind) {
            case 4:
                Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                utc.setTimeInMillis(millis);
                activity.startCalendar.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
                break;
            case 5:
                activity.viewModel.startDate.setValue(millis);
                break;
            default:
                activity.viewModel.endDate.setValue(millis);
                break;
        }
        activity.updateDateLabels();
        return Unit.INSTANCE;
    }
}
