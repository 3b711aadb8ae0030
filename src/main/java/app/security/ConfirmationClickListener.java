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
    public final int action;
    public final TransactionConfirmationActivity activity;

    public ConfirmationClickListener(TransactionConfirmationActivity transactionConfirmationActivity, int action) {
        this.action = action;
        this.activity = transactionConfirmationActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TransactionConfirmationActivity transactionConfirmationActivity = this.activity;
        switch (action) {
            default: {
                // Category picker sheet
                List list = TransactionConfirmationActivity.EXPENSE_CATEGORIES;
                BottomSheetDialog dialog = new BottomSheetDialog(transactionConfirmationActivity);
                View sheetView = transactionConfirmationActivity.getLayoutInflater().inflate(R.layout.bottom_sheet_category_selection, null);
                dialog.setContentView(sheetView);
                RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.rv_categories);
                recyclerView.setLayoutManager(new LinearLayoutManager(transactionConfirmationActivity));
                DetectedTransaction transaction = transactionConfirmationActivity.detectedTransaction;
                List categories = Intrinsics.areEqual(transaction != null ? transaction.getDirection() : null, "DEBIT") ? TransactionConfirmationActivity.EXPENSE_CATEGORIES : TransactionConfirmationActivity.INCOME_CATEGORIES;
                recyclerView.setAdapter(new SelectionAdapter(transactionConfirmationActivity, categories, transactionConfirmationActivity.selectedCategory, new SelectionCallback(transactionConfirmationActivity, dialog, 1)));
                dialog.show();
                return;
            }
            case 3: {
                // Account picker sheet
                List list = TransactionConfirmationActivity.EXPENSE_CATEGORIES;
                BottomSheetDialog dialog = new BottomSheetDialog(transactionConfirmationActivity);
                View sheetView = transactionConfirmationActivity.getLayoutInflater().inflate(R.layout.bottom_sheet_account_selection, null);
                dialog.setContentView(sheetView);
                RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.rv_accounts);
                View emptyState = sheetView.findViewById(R.id.empty_state);
                recyclerView.setLayoutManager(new LinearLayoutManager(transactionConfirmationActivity));
                if (transactionConfirmationActivity.accounts.isEmpty()) {
                    recyclerView.setVisibility(8);
                    emptyState.setVisibility(0);
                } else {
                    recyclerView.setVisibility(0);
                    emptyState.setVisibility(8);
                    recyclerView.setAdapter(new SelectionAdapter(transactionConfirmationActivity, transactionConfirmationActivity.accounts, transactionConfirmationActivity.selectedAccount, new SelectionCallback(transactionConfirmationActivity, dialog, 0)));
                }
                dialog.show();
                return;
            }
            case 2: {
                DetectedTransaction transaction = transactionConfirmationActivity.detectedTransaction;
                if (transaction == null) return;
                {
                    Account account = transactionConfirmationActivity.selectedAccount;
                    if (account == null) {
                        Toast.makeText(transactionConfirmationActivity, "Please select an account", 0).show();
                        return;
                    }
                    String category = transactionConfirmationActivity.selectedCategory;
                    if (category == null) {
                        category = Intrinsics.areEqual(transaction != null ? transaction.getDirection() : null, "DEBIT") ? "Expense" : "Income";
                    }
                    transactionConfirmationActivity.saveTransaction(category, account);
                    return;
                }
            }
            case 1: {
                transactionConfirmationActivity.finish();
                return;
            }
            case 0: 
        }
        transactionConfirmationActivity.finish();
    }
}
