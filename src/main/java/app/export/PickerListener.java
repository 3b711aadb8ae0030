package app.export;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands the selection of a date picker to the callback.
 */
public final class PickerListener implements MaterialPickerOnPositiveButtonClickListener<Object> {
    public final Function1 callback;

    public PickerListener(Function1 callback, int kind) {
        this.callback = callback;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        callback.invoke(selection);
    }
}
