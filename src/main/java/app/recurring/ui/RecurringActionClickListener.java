/*
 * Runs every control of the add-recurring-transaction screen: close, save, type tabs, a calculator
 * keypad, and pickers for account, category, frequency and dates. One instance is created per
 * control with a fixed action code, and onClick dispatches on that code. Some cases write into the
 * activity's view model LiveData, some into its calculator fields, and some open bottom sheets or
 * Material pickers whose callbacks later write the chosen value back. The activity's viewModel and
 * binding must be set up before any click: a missing one throws an uninitialized-property error.
 */
package app.recurring.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.background.SuspendTask;
import app.export.PickerListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.zendetro.R;
import com.zendetro.databinding.ActivityAddRecurringTransactionBinding;
import com.zendetro.ui.recurring.AddRecurringTransactionActivity;
import com.zendetro.ui.recurring.AddRecurringTransactionViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles the clicks of the add-recurring-transaction screen; {@code action} tells which control was clicked.
 */
public final class RecurringActionClickListener implements View.OnClickListener {
    public final int action;
    public final AddRecurringTransactionActivity activity;

    public RecurringActionClickListener(AddRecurringTransactionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Fallback for the selected account name when none has been chosen yet.
        String empty = "";
        AddRecurringTransactionActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                AddRecurringTransactionViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The title is trimmed before it is stored, so validation below sees "  Rent " as
                // "Rent" and a title of only spaces as blank.
                MutableLiveData titleLive = viewModel.title;
                ActivityAddRecurringTransactionBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                titleLive.setValue(StringsKt.trim((CharSequence) binding.etTitle.getText().toString()).toString());
                AddRecurringTransactionViewModel viewModel1 = activity.viewModel;
                if (viewModel1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The memo is cleared on every save attempt, before validation.
                viewModel1.memo.setValue("");
                AddRecurringTransactionViewModel viewModel2 = activity.viewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Collect validation messages; save only when none were found
                ArrayList errors = new ArrayList<>();
                // Each check adds its own message, so all problems are reported at once. For
                // example, a blank title and a null amount give two messages.
                CharSequence title = (CharSequence) viewModel2.title.getValue();
                if (title == null || StringsKt.isBlank(title)) {
                    errors.add("Title is required");
                }
                // A missing amount counts as 0.0, so null, 0.0 and any negative value all fail the
                // greater-than-zero check.
                Double amount = (Double) viewModel2.amount.getValue();
                if ((amount != null ? amount.doubleValue() : 0.0) <= 0.0) {
                    errors.add("Amount must be greater than 0");
                }
                CharSequence categoryText = (CharSequence) viewModel2.category.getValue();
                if (categoryText == null || StringsKt.isBlank(categoryText)) {
                    errors.add("Please select a category");
                }
                CharSequence accountText = (CharSequence) viewModel2.account.getValue();
                if (accountText == null || StringsKt.isBlank(accountText)) {
                    errors.add("Please select an account");
                }
                // The error list is published even when it is empty. A passing save therefore
                // replaces any earlier messages with an empty list.
                viewModel2.mutableError.setValue(errors);
                if (!errors.isEmpty()) {
                    viewModel2.mutableStatus.setValue(ValidationFailed.INSTANCE);
                } else {
                    // The save runs as a coroutine in the view model's scope, so it is tied to the
                    // view model's lifetime rather than the activity's. It is reached only when
                    // the error list is empty.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(10, null, viewModel2));
                }
                return;
            case 2:
                AddRecurringTransactionViewModel viewModel3 = activity.viewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Actions 2 and 3 both select INCOME, and 4 and 5 both select EXPENSE.
                // updateTypeTabs then redraws the tabs from the new type.
                viewModel3.type.setValue("INCOME");
                activity.updateTypeTabs();
                return;
            case 3:
                AddRecurringTransactionViewModel viewModel4 = activity.viewModel;
                if (viewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel4.type.setValue("INCOME");
                activity.updateTypeTabs();
                return;
            case 4:
                AddRecurringTransactionViewModel viewModel5 = activity.viewModel;
                if (viewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel5.type.setValue("EXPENSE");
                activity.updateTypeTabs();
                return;
            case 5:
                AddRecurringTransactionViewModel viewModel6 = activity.viewModel;
                if (viewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel6.type.setValue("EXPENSE");
                activity.updateTypeTabs();
                return;
            case 6:
                // Digit keys go through appendDigit. Actions 6 and 14–22 map to digits 0–9.
                activity.appendDigit("0");
                return;
            case 7:
                // A decimal point after an operator or a result starts a fresh number "0.".
                // Otherwise a point is added only once: "12" becomes "12." and "12.5" stays
                // unchanged.
                if (activity.startNewInput) {
                    activity.displayText = "0.";
                    activity.startNewInput = false;
                } else if (!StringsKt.contains(activity.displayText, ".", false)) {
                    activity.displayText = activity.displayText + ".";
                }
                activity.updateDisplay();
                return;
            case 8:
                // The four operator keys pass their symbols to setOperator. Actions 10 and 11 pass
                // the multiplication and division signs.
                activity.setOperator("+");
                return;
            case 9:
                activity.setOperator("-");
                return;
            case 10:
                activity.setOperator("\u00d7");
                return;
            case 11:
                activity.setOperator("\u00f7");
                return;
            case 12:
                // Action 12 evaluates the pending operation through the activity.
                activity.evaluatePending();
                return;
            case 13:
                // Backspace drops the last character, but a single character becomes "0" so the
                // display is never empty. For example, "125" becomes "12", and "5" becomes "0".
                activity.displayText = activity.displayText.length() > 1 ? StringsKt.dropLast(activity.displayText, 1) : "0";
                activity.updateDisplay();
                return;
            case 14:
                activity.appendDigit("1");
                return;
            case 15:
                activity.appendDigit("2");
                return;
            case 16:
                activity.appendDigit("3");
                return;
            case 17:
                activity.appendDigit("4");
                return;
            case 18:
                activity.appendDigit("5");
                return;
            case 19:
                activity.appendDigit("6");
                return;
            case 20:
                activity.appendDigit("7");
                return;
            case 21:
                activity.appendDigit("8");
                return;
            case 22:
                activity.appendDigit("9");
                return;
            case 23:
                // Account picker: a bottom sheet listing the activity's items, with the current
                // account name passed in as the selection. SelectionCallback kind 0 applies the
                // pick and closes the sheet.
                BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.Theme_ZendeTro_BottomSheetDialog);
                View sheetView = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_account_selection, null);
                dialog.setContentView(sheetView);
                RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.rv_accounts);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                List items = activity.items;
                AddRecurringTransactionViewModel viewModel7 = activity.viewModel;
                if (viewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String selectedName = (String) viewModel7.account.getValue();
                // With no account chosen yet, the empty fallback is passed as the selected name.
                String selected = selectedName != null ? selectedName : empty;
                SelectionCallback callback = new SelectionCallback(activity, dialog, 0);
                recyclerView.setAdapter(new app.security.SelectionAdapter(activity, items, selected, callback));
                dialog.show();
                return;
            case 24:
                // Fixed category names for each transaction type. Both lists end with "Other".
                List expense = Arrays.asList(new String[]{"Food", "Transport", "Shopping", "Bills", "Entertainment", "Health", "Car", "Movie", "Tax", "Study", "Phone", "Rent", "Social", "Play", "Gym", "Clothes", "Other"});
                List income = Arrays.asList(new String[]{"Salary", "Freelance", "Investment", "Gift", "Business Income", "Bonus", "Commission", "Interest Earned", "Rental Income", "Dividends", "Refund / Cashback", "Awards / Prizes", "Side Hustle", "Selling Assets", "Royalties", "Pension", "Grants / Scholarships", "Incentives", "Other"});
                AddRecurringTransactionViewModel viewModel8 = activity.viewModel;
                if (viewModel8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Only an exact "EXPENSE" type picks the expense list. INCOME, null or any other
                // value shows the income list.
                List categories = Intrinsics.areEqual(viewModel8.type.getValue(), "EXPENSE") ? expense : income;
                BottomSheetDialog dialog2 = new BottomSheetDialog(activity, R.style.Theme_ZendeTro_BottomSheetDialog);
                View sheetView2 = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_category_selection, null);
                dialog2.setContentView(sheetView2);
                RecyclerView recyclerView2 = (RecyclerView) sheetView2.findViewById(R.id.rv_categories);
                recyclerView2.setLayoutManager(new LinearLayoutManager(activity));
                AddRecurringTransactionViewModel viewModel9 = activity.viewModel;
                if (viewModel9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String selectedName2 = (String) viewModel9.category.getValue();
                // The current category, or an empty string, is passed so the adapter can mark the
                // chosen row. SelectionCallback kind 1 stores the picked name.
                String selected2 = selectedName2 == null ? "" : selectedName2;
                SelectionCallback callback2 = new SelectionCallback(activity, dialog2, 1);
                recyclerView2.setAdapter(new app.security.SelectionAdapter(activity, categories, selected2, callback2, (byte) 0));
                dialog2.show();
                return;
            case 25:
                BottomSheetDialog dialog3 = new BottomSheetDialog(activity, R.style.Theme_ZendeTro_BottomSheetDialog);
                View sheetView3 = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_frequency_selection, null);
                dialog3.setContentView(sheetView3);
                // Each frequency pairs a stored code such as "WEEKLY" with a label from string
                // resources. The adapter shows only the label, while the code stays with the row.
                List items2 = Arrays.asList(new Pair[]{new Pair("DAILY", activity.getString(R.string.frequency_daily)), new Pair("WEEKLY", activity.getString(R.string.frequency_weekly)), new Pair("MONTHLY", activity.getString(R.string.frequency_monthly)), new Pair("YEARLY", activity.getString(R.string.frequency_yearly))});
                RecyclerView recyclerView3 = (RecyclerView) sheetView3.findViewById(R.id.rv_frequencies);
                recyclerView3.setLayoutManager(new LinearLayoutManager(activity));
                FrequencySelectionCallback callback3 = new FrequencySelectionCallback(1, activity, dialog3);
                // Uses this package's SelectionAdapter for the frequency pairs, unlike the account
                // and category sheets, which use the adapter from app.security.
                recyclerView3.setAdapter(new SelectionAdapter(activity, items2, callback3));
                dialog3.show();
                return;
            case 26:
                MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.datePicker().setTitleText(activity.getString(R.string.label_start_date));
                AddRecurringTransactionViewModel viewModel10 = activity.viewModel;
                if (viewModel10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The start-date picker opens on the view model's current start date.
                MaterialDatePicker picker = builder.setSelection(viewModel10.startDate.getValue()).setTheme(R.style.Theme_ZendeTro_MaterialCalendar).build();
                Intrinsics.checkNotNullExpressionValue(picker, "build(...)");
                DatePickerCallback callback4 = new DatePickerCallback(activity, 5);
                picker.addOnPositiveButtonClickListener(new PickerListener(callback4, 3));
                picker.show(activity.getSupportFragmentManager(), "startDatePicker");
                return;
            case 27:
                AddRecurringTransactionViewModel viewModel11 = activity.viewModel;
                if (viewModel11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The end-date picker opens only when neverEnds is not TRUE; a null value counts
                // as not never-ending, so the picker still opens.
                if (!Intrinsics.areEqual(viewModel11.neverEnds.getValue(), Boolean.TRUE)) {
                    MaterialDatePicker.Builder<Long> builder2 = MaterialDatePicker.Builder.datePicker().setTitleText(activity.getString(R.string.label_end_date));
                    AddRecurringTransactionViewModel viewModel12 = activity.viewModel;
                    if (viewModel12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Long endDate = (Long) viewModel12.endDate.getValue();
                    // With no end date stored yet, the picker opens on the current time in
                    // milliseconds.
                    MaterialDatePicker picker2 = builder2.setSelection(endDate != null ? endDate.longValue() : System.currentTimeMillis()).setTheme(R.style.Theme_ZendeTro_MaterialCalendar).build();
                    Intrinsics.checkNotNullExpressionValue(picker2, "build(...)");
                    DatePickerCallback callback5 = new DatePickerCallback(activity, 7);
                    picker2.addOnPositiveButtonClickListener(new PickerListener(callback5, 4));
                    // The negative button turns on the never-ends switch through
                    // DateTimeClickListener kind 0, instead of leaving the end date unset.
                    picker2.addOnNegativeButtonClickListener(new DateTimeClickListener(activity, 0));
                    picker2.show(activity.getSupportFragmentManager(), "endDatePicker");
                    return;
                }
                return;
            default:
                // Any action code above 27 opens the transaction-date picker, seeded from the
                // activity's start calendar in milliseconds.
                MaterialDatePicker picker3 = MaterialDatePicker.Builder.datePicker().setTitleText(activity.getString(R.string.select_date)).setSelection(Long.valueOf(activity.startCalendar.getTimeInMillis())).setTheme(R.style.Theme_ZendeTro_MaterialCalendar).build();
                Intrinsics.checkNotNullExpressionValue(picker3, "build(...)");
                DatePickerCallback callback6 = new DatePickerCallback(activity, 4);
                picker3.addOnPositiveButtonClickListener(new PickerListener(callback6, 2));
                picker3.show(activity.getSupportFragmentManager(), "transactionDatePicker");
                return;
        }
    }
}
