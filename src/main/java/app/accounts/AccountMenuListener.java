/*
 * Handles the choice made in an account's options menu. Edit opens AddAccountBottomSheet in edit
 * mode, filled from the account and saving through AccountSaveListener. Delete opens a
 * confirmation dialog whose Delete button goes to DialogConfirmListener with the same account and
 * fragment.
 */
package app.accounts;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zendetro.R;
import com.zendetro.data.entity.Account;
import com.zendetro.ui.accounts.AccountsFragment;
import com.zendetro.ui.accounts.AddAccountBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class AccountMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final AccountsFragment fragment;
    public final Account account;

    public AccountMenuListener(Account account, AccountsFragment fragment) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        AccountsFragment accountsFragment = this.fragment;
        Account account = this.account;
        if (item.getItemId() == R.id.action_edit) {
            long id = account.getId();
            String name = account.getName();
            double balance = account.getBalance();
            String iconResName = account.getIconResName();
            String iconColor = account.getIconColor();
            // These checks run before the sheet is built. A null name, icon name or icon color
            // throws, and no sheet appears.
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(iconResName, "iconResName");
            Intrinsics.checkNotNullParameter(iconColor, "iconColor");
            AddAccountBottomSheet sheet = new AddAccountBottomSheet();
            // The sheet is put in edit mode with the account's id, name, balance as the initial
            // amount, icon and color, so it opens prefilled.
            sheet.setEditMode(true);
            sheet.setAccountId(id);
            sheet.setAccountName(name);
            sheet.setInitialAmount(balance);
            sheet.setAccountIcon(iconResName);
            sheet.setAccountColor(iconColor);
            // The save listener gets the account being edited, unlike the add path in
            // ActionClickListener, which passes null.
            sheet.setSaveListener(new AccountSaveListener(account, accountsFragment));
            sheet.show(accountsFragment.getChildFragmentManager(), "AddAccountBottomSheet");
            return true;
        }
        if (item.getItemId() == R.id.action_delete) {
            Context requireContext = accountsFragment.requireContext();
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(requireContext, R.style.Theme_ZendeTro_AlertDialog);
            materialAlertDialogBuilder.setTitle("Delete Account");
            // The message quotes the account's name inside double quotes.
            materialAlertDialogBuilder.setMessage("Are you sure you want to delete \"" + account.getName() + "\"? This action cannot be undone.");
            materialAlertDialogBuilder.setNegativeButton("Cancel", new DismissClickListener(0));
            // Only the positive button leads to deletion. Cancel goes to DismissClickListener.
            materialAlertDialogBuilder.setPositiveButton("Delete", new DialogConfirmListener(0, accountsFragment, account));
            materialAlertDialogBuilder.show();
            return true;
        }
        return false;
    }
}
