/*
 * Forwards a MaterialDatePicker's positive-button selection to a Kotlin callback.
 */
package app.export;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

/** Hands the date picked in a MaterialDatePicker to the screen's callback. */
public final class PickerListener implements MaterialPickerOnPositiveButtonClickListener {
    public final Function1 callback;
    public final int kind;

    public PickerListener(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        // The selection is passed on uncast; the callback decides its type, such as the Long
        // millis that DatePickerCallback reads.
        callback.invoke(selection);
    }
}
