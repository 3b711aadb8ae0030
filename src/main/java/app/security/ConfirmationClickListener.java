/*
 * Handles clicks on the transaction confirmation screen, with one listener instance per action,
 * told apart by kind. Kinds 0 and 1 close the screen, 2 saves the detected transaction, 3 opens an
 * account picker sheet, and any other value opens a category picker sheet. The pickers read the
 * activity's current selection and lists and pass a SelectionCallback that writes the choice back
 * into the activity. Saving later uses whatever the user picked.
 */
package app.security;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zendetro.R;
import com.zendetro.data.entity.Account;
import com.zendetro.data.entity.DetectedTransaction;
import com.zendetro.detection.TransactionConfirmationActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationClickListener implements View.OnClickListener {
    public final int kind;
    public final TransactionConfirmationActivity activity;

    public ConfirmationClickListener(TransactionConfirmationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TransactionConfirmationActivity activity = this.activity;
        switch (kind) {
            default: {
                // Category picker sheet
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                View sheetView = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_category_selection, null);
                dialog.setContentView(sheetView);
                RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.rv_categories);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                DetectedTransaction transaction = activity.detectedTransaction;
                // Only a transaction whose direction is exactly "DEBIT" gets expense categories;
                // any other direction, or no detected transaction, gets income ones.
                List categories = Intrinsics.areEqual(transaction != null ? transaction.getDirection() : null, "DEBIT") ? TransactionConfirmationActivity.EXPENSE_CATEGORIES : TransactionConfirmationActivity.INCOME_CATEGORIES;
                // Passing the String selection picks SelectionAdapter's category constructor (kind
                // 1), matched by SelectionCallback kind 1, which takes its category branch.
                recyclerView.setAdapter(new SelectionAdapter(activity, categories, activity.selectedCategory, new SelectionCallback(activity, dialog, 1)));
                dialog.show();
                return;
            }
            case 3: {
                // Account picker sheet
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                View sheetView = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_account_selection, null);
                dialog.setContentView(sheetView);
                RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.rv_accounts);
                View emptyState = sheetView.findViewById(R.id.empty_state);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                // With no accounts the list is hidden and no adapter is set, so the sheet shows
                // only its empty state.
                if (activity.accounts.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    emptyState.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyState.setVisibility(View.GONE);
                    // Kind 0 on both the adapter and the callback pairs Account rows with the
                    // callback branch that stores an Account.
                    recyclerView.setAdapter(new SelectionAdapter(activity, activity.accounts, activity.selectedAccount, new SelectionCallback(activity, dialog, 0)));
                }
                dialog.show();
                return;
            }
            case 2: {
                DetectedTransaction transaction = activity.detectedTransaction;
                // Without a detected transaction the click does nothing.
                if (transaction == null) return;
                {
                    Account account = activity.selectedAccount;
                    if (account == null) {
                        // Saving needs an account; the click only shows a hint and leaves the
                        // screen open.
                        Toast.makeText(activity, "Please select an account", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String category = activity.selectedCategory;
                    if (category == null) {
                        // With no category picked, the direction decides a default: "DEBIT" saves
                        // as "Expense", anything else as "Income".
                        category = Intrinsics.areEqual(transaction != null ? transaction.getDirection() : null, "DEBIT") ? "Expense" : "Income";
                    }
                    activity.saveTransaction(category, account);
                    return;
                }
            }
            case 1: {
                activity.finish();
                return;
            }
            // Kind 0 falls out of the switch to the same finish call as kind 1.
            case 0: 
        }
        activity.finish();
    }
}
