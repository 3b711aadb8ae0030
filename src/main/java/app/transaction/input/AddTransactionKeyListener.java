/*
 * Dispatches every tap on the add-transaction screen through one listener class. Each button gets
 * its own instance with a fixed index, and onClick maps that index to a private handler. The
 * handlers read and write the activity's fields directly and then ask it to redraw. These fields
 * are the input string, the evaluation flags, the transaction type, the account and category names
 * and the calendar. onSaveClick validates this shared state in a fixed order before launching
 * SaveTransactionJob on the activity's lifecycle scope.
 */
package app.transaction.input;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.accounts.SaveTransactionJob;
import app.export.PickerListener;
import app.security.TimePickerListener;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.zendetro.R;
import com.zendetro.databinding.ActivityAddTransactionBinding;
import com.zendetro.ui.transaction.AddTransactionActivity;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Click listener for the add-transaction screen; the index selects which button was pressed.
public final class AddTransactionKeyListener implements View.OnClickListener {

    /**
     * Button identifier fixed at construction; it only selects which branch of onClick runs.
     */
    public final int index;
    public final AddTransactionActivity activity;

    public AddTransactionKeyListener(AddTransactionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The index order is not grouped by function. Digits 1–5 use indexes 5–9 and digits 6–9
        // use 11–14. Digit 0 is 23 and the decimal point is 24. Operators are 0–2, and the default
        // branch covers "+".
        int index = this.index;
        AddTransactionActivity addTransactionActivity = this.activity;
        switch (index) {
            case 0:
                addTransactionActivity.appendOperator("-");
                return;
            case 1:
                addTransactionActivity.appendOperator("\u00d7");
                return;
            case 2:
                addTransactionActivity.appendOperator("\u00f7");
                return;
            case 3:
                addTransactionActivity.evaluateExpression();
                return;
            case 4:
                onBackspaceClick(addTransactionActivity, view);
                return;
            case 5:
                onDigit1Click(addTransactionActivity, view);
                return;
            case 6:
                onDigit2Click(addTransactionActivity, view);
                return;
            case 7:
                onDigit3Click(addTransactionActivity, view);
                return;
            case 8:
                onDigit4Click(addTransactionActivity, view);
                return;
            case 9:
                onDigit5Click(addTransactionActivity, view);
                return;
            case 10:
                onDateClick(addTransactionActivity, view);
                return;
            case 11:
                onDigit6Click(addTransactionActivity, view);
                return;
            case 12:
                onDigit7Click(addTransactionActivity, view);
                return;
            case 13:
                onDigit8Click(addTransactionActivity, view);
                return;
            case 14:
                onDigit9Click(addTransactionActivity, view);
                return;
            case 15:
                onIncomeTypeClick(addTransactionActivity, view);
                return;
            case 16:
                onExpenseTypeClick(addTransactionActivity, view);
                return;
            case 17:
                onExpenseTypeSecondaryClick(addTransactionActivity, view);
                return;
            case 18:
                onTransferTypeClick(addTransactionActivity, view);
                return;
            case 19:
                onTimeClick(addTransactionActivity, view);
                return;
            case 20:
                onAccountClick(addTransactionActivity, view);
                return;
            case 21:
                onCloseClick(addTransactionActivity, view);
                return;
            case 22:
                onSaveClick(addTransactionActivity, view);
                return;
            case 23:
                onDigit0Click(addTransactionActivity, view);
                return;
            case 24:
                onDecimalClick(addTransactionActivity, view);
                return;
            // Any index outside 0–24, negative or larger, falls here and appends "+", so a
            // mistyped index still produces a working plus key.
            default:
                addTransactionActivity.appendOperator("+");
                return;
        }
    }

    private static final void onBackspaceClick(AddTransactionActivity addTransactionActivity, View view) {
        // Right after an evaluation with a pending stored operand, backspace clears that operand
        // and hides the operator instead of deleting a character. The typed input is left as it
        // is.
        if (addTransactionActivity.justEvaluated && addTransactionActivity.storedValue != null) {
            addTransactionActivity.storedValue = null;
            addTransactionActivity.storedAmount = 0.0d;
            ActivityAddTransactionBinding activityAddTransactionBinding = addTransactionActivity.binding;
            if (activityAddTransactionBinding == null) {
                // The binding is set up during activity creation; reaching here before that throws
                // a Kotlin uninitialized-property exception, and the throw null only satisfies the
                // compiler.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityAddTransactionBinding.operatorText.setVisibility(View.GONE);
            ActivityAddTransactionBinding activityAddTransactionBinding2 = addTransactionActivity.binding;
            if (activityAddTransactionBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityAddTransactionBinding2.operatorText.setText("");
            addTransactionActivity.justEvaluated = false;
            addTransactionActivity.updateDisplay();
            return;
        }
        // Keeps the input from ever becoming empty: "7" becomes "0", and "12.5" becomes "12.".
        if (addTransactionActivity.input.length() <= 1) {
            addTransactionActivity.input = "0";
        } else {
            addTransactionActivity.input = StringsKt.dropLast(addTransactionActivity.input, 1);
        }
        addTransactionActivity.updateDisplay();
    }

    private static final void onDigit1Click(AddTransactionActivity addTransactionActivity, View view) {
        addTransactionActivity.appendDigit("1");
    }

    private static final void onDigit2Click(AddTransactionActivity addTransactionActivity, View view) {
        addTransactionActivity.appendDigit("2");
    }

    private static final void onDigit3Click(AddTransactionActivity addTransactionActivity, View view) {
        addTransactionActivity.appendDigit("3");
    }

    private static final void onDigit4Click(AddTransactionActivity addTransactionActivity, View view) {
        addTransactionActivity.appendDigit("4");
    }

    private static final void onDigit5Click(AddTransactionActivity addTransactionActivity, View view) {
        addTransactionActivity.appendDigit("5");
    }

    private static final void onDateClick(AddTransactionActivity addTransactionActivity, View view) {
        // The selection reaches the lambda as the picker's Long value and is handed to
        // onDateSelected; the Unit return satisfies Function1.
        Function1 pickerCallback = selection -> {
            addTransactionActivity.onDateSelected((Long) selection);
            return Unit.INSTANCE;
        };
        MaterialDatePicker datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select date")
                .setSelection(addTransactionActivity.calendar.getTimeInMillis())
                .setTheme(R.style.Theme_ZendeTro_MaterialCalendar)
                .build();
        Intrinsics.checkNotNullExpressionValue(datePicker, "build(...)");
        // Only the positive button is wired, so cancelling or dismissing the picker leaves the
        // calendar unchanged.
        datePicker.addOnPositiveButtonClickListener(new PickerListener(pickerCallback, 5));
        datePicker.show(addTransactionActivity.getSupportFragmentManager(), "DATE_PICKER");
    }

    private static final void onDigit6Click(AddTransactionActivity addTransactionActivity, View view) {
        addTransactionActivity.appendDigit("6");
    }

    private static final void onDigit7Click(AddTransactionActivity addTransactionActivity, View view) {
        addTransactionActivity.appendDigit("7");
    }

    private static final void onDigit8Click(AddTransactionActivity addTransactionActivity, View view) {
        addTransactionActivity.appendDigit("8");
    }

    private static final void onDigit9Click(AddTransactionActivity addTransactionActivity, View view) {
        addTransactionActivity.appendDigit("9");
    }

    private static final void onIncomeTypeClick(AddTransactionActivity addTransactionActivity, View view) {
        // Switching to income resets the category to the "Category" placeholder unless the
        // previous type was income (0) or transfer (2). Expense to income clears it, while
        // transfer to income keeps the old category.
        int previousType = addTransactionActivity.transactionType;
        addTransactionActivity.transactionType = 0;
        if (previousType != 0 && previousType != 2) {
            addTransactionActivity.categoryName = "Category";
        }
        addTransactionActivity.updateTransactionTypeUi();
    }

    private static final void onExpenseTypeClick(AddTransactionActivity addTransactionActivity, View view) {
        int previousType = addTransactionActivity.transactionType;
        // Same rule for expense: the category resets only when coming from a type other than
        // expense (1) or transfer (2), so income to expense clears it.
        addTransactionActivity.transactionType = 1;
        if (previousType != 1 && previousType != 2) {
            addTransactionActivity.categoryName = "Category";
        }
        addTransactionActivity.updateTransactionTypeUi();
    }

    private static final void onExpenseTypeSecondaryClick(AddTransactionActivity addTransactionActivity, View view) {
        // Behaves exactly like onExpenseTypeClick, so two buttons both select expense with the
        // same category rule.
        int previousType = addTransactionActivity.transactionType;
        addTransactionActivity.transactionType = 1;
        if (previousType != 1 && previousType != 2) {
            addTransactionActivity.categoryName = "Category";
        }
        addTransactionActivity.updateTransactionTypeUi();
    }

    private static final void onTransferTypeClick(AddTransactionActivity addTransactionActivity, View view) {
        // Choosing transfer never touches categoryName, so the earlier category survives a round
        // trip through transfer.
        addTransactionActivity.transactionType = 2;
        addTransactionActivity.updateTransactionTypeUi();
    }

    private static final void onTimeClick(AddTransactionActivity addTransactionActivity, View view) {
        Calendar calendar = addTransactionActivity.calendar;
        MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                .setMinute(calendar.get(Calendar.MINUTE))
                .setTitleText("Select time")
                .setTheme(R.style.Theme_ZendeTro_MaterialTimePicker)
                .build();
        Intrinsics.checkNotNullExpressionValue(timePicker, "build(...)");
        // The listener gets the picker itself so it can read the chosen hour and minute when OK is
        // pressed.
        timePicker.addOnPositiveButtonClickListener(new TimePickerListener(13, addTransactionActivity, timePicker));
        timePicker.show(addTransactionActivity.getSupportFragmentManager(), "TIME_PICKER");
    }

    private static final void onAccountClick(AddTransactionActivity addTransactionActivity, View view) {
        addTransactionActivity.showAccountPicker(false);
    }

    private static final void onCloseClick(AddTransactionActivity addTransactionActivity, View view) {
        addTransactionActivity.finish();
    }

    private static final void onSaveClick(AddTransactionActivity addTransactionActivity, View view) {
        // Unparsable input becomes 0.0 and is then rejected by the amount check below, not by a
        // parse error.
        Double parsedAmount = StringsKt.toDoubleOrNull(addTransactionActivity.input);
        double amount = parsedAmount != null ? parsedAmount : 0.0d;
        ActivityAddTransactionBinding binding = addTransactionActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Notes are read before validation but used only if every check passes; an empty note is
        // allowed.
        String notes = binding.notesEditText.getText().toString();
        // Checks run in this order and the first failure shows its toast and stops. They require a
        // positive amount, then a from-account other than the "Account" placeholder. A transfer
        // then needs a real to-account that differs from the from-account, and any other type a
        // real category.
        if (amount <= 0.0d) {
            Toast.makeText(addTransactionActivity, "Please enter an amount", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Intrinsics.areEqual(addTransactionActivity.fromAccount, "Account")) {
            Toast.makeText(addTransactionActivity, "Please select an account", Toast.LENGTH_SHORT).show();
            return;
        }
        if (addTransactionActivity.transactionType == 2) {
            if (Intrinsics.areEqual(addTransactionActivity.toAccount, "Account")) {
                Toast.makeText(addTransactionActivity, "Please select a destination account", Toast.LENGTH_SHORT).show();
                return;
            } else if (Intrinsics.areEqual(addTransactionActivity.fromAccount, addTransactionActivity.toAccount)) {
                Toast.makeText(addTransactionActivity, "From and To accounts must be different", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (Intrinsics.areEqual(addTransactionActivity.categoryName, "Category")) {
            Toast.makeText(addTransactionActivity, "Please select a category", Toast.LENGTH_SHORT).show();
            return;
        }
        int transactionType = addTransactionActivity.transactionType;
        // Type 0 maps to INCOME and 2 to TRANSFER; every other value, including 1, maps to
        // EXPENSE.
        String type = transactionType != 0 ? (transactionType == 2 ? "TRANSFER" : "EXPENSE") : "INCOME";
        // The destination account is passed only for transfers; income and expense always send
        // null.
        String toAccount = transactionType == 2 ? addTransactionActivity.toAccount : null;
        // Launching on the lifecycle scope ties the save job to the activity, so it is cancelled
        // if the activity is destroyed before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(addTransactionActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveTransactionJob(addTransactionActivity, amount, type, toAccount, notes, null));
    }

    private static final void onDigit0Click(AddTransactionActivity addTransactionActivity, View view) {
        addTransactionActivity.appendDigit("0");
    }

    private static final void onDecimalClick(AddTransactionActivity addTransactionActivity, View view) {
        // After an evaluation, a decimal point starts a new number "0." instead of extending the
        // shown result.
        if (addTransactionActivity.justEvaluated) {
            addTransactionActivity.input = "0.";
            addTransactionActivity.justEvaluated = false;
        } else if (!StringsKt.contains(addTransactionActivity.input, ".", false)) {
            addTransactionActivity.input = addTransactionActivity.input + ".";
        }
        addTransactionActivity.updateDisplay();
    }

}
