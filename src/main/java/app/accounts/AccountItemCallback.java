/*
 * Handles taps on an account row in AccountsFragment. A kind fixed at construction decides between
 * opening the account's detail screen and showing a row options menu. The menu is anchored to the
 * tapped row's more button, found through the fragment's RecyclerView and adapter, and its choices
 * go to AccountMenuListener.
 */
package app.accounts;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;
import com.zendetro.data.entity.Account;
import com.zendetro.databinding.FragmentAccountsBinding;
import com.zendetro.ui.accounts.AccountDetailActivity;
import com.zendetro.ui.accounts.AccountsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountItemCallback implements Function1 {
    public final int kind;
    public final AccountsFragment fragment;

    public AccountItemCallback(AccountsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        // Kind 0 opens the detail screen; any other kind shows the options menu.
        switch (this.kind) {
            case 0:
                Account account = (Account) item;
                Intrinsics.checkNotNullParameter(account, "account");
                // The detail screen gets the account's id and name as the ACCOUNT_ID and
                // ACCOUNT_NAME extras. requireContext throws if the fragment is not attached.
                Intent intent = new Intent(this.fragment.requireContext(), AccountDetailActivity.class);
                intent.putExtra("ACCOUNT_ID", account.getId());
                intent.putExtra("ACCOUNT_NAME", account.getName());
                this.fragment.startActivity(intent);
                return Unit.INSTANCE;
            default:
                Account menuAccount = (Account) item;
                Intrinsics.checkNotNullParameter(menuAccount, "account");
                AccountsFragment accountsFragment = this.fragment;
                FragmentAccountsBinding fragmentAccountsBinding = accountsFragment.binding;
                // Throws NullPointerException when the fragment's binding is null, for example
                // once its view is gone.
                Intrinsics.checkNotNull(fragmentAccountsBinding);
                RecyclerView rvAccounts = fragmentAccountsBinding.rvAccounts;
                ListAdapter accountAdapter = accountsFragment.accountAdapter;
                if (accountAdapter != null) {
                    // The row is found by indexOf, which compares with equals, on the adapter's
                    // current list. A missing account gives -1. Neither that nor a row that is not
                    // currently laid out has a view holder, so the anchor stays null.
                    RecyclerView.ViewHolder rowHolder = rvAccounts.findViewHolderForAdapterPosition(accountAdapter.getCurrentList().indexOf(menuAccount));
                    View btnMore = null;
                    if (rowHolder != null) {
                        View row = rowHolder.itemView;
                        if (row != null) {
                            btnMore = row.findViewById(R.id.btn_more);
                        }
                    }
                    // Without an anchor button nothing is shown and Unit is still returned.
                    if (btnMore != null) {
                        Context context = accountsFragment.requireContext();
                        PopupMenu popupMenu = new PopupMenu(context, btnMore);
                        popupMenu.getMenuInflater().inflate(R.menu.account_options_menu, popupMenu.getMenu());
                        // The listener gets the same account, so edit and delete act on the row
                        // that was tapped.
                        popupMenu.setOnMenuItemClickListener(new AccountMenuListener(menuAccount, accountsFragment));
                        popupMenu.show();
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
                throw null;
        }
    }
}
