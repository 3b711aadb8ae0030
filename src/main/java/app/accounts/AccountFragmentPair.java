package app.accounts;

import com.zendetro.data.entity.Account;
import com.zendetro.ui.accounts.AccountsFragment;

import core.Callback;

public final class AccountFragmentPair implements Callback {
    public final Account account;
    public final AccountsFragment fragment;

    public AccountFragmentPair(Account account, AccountsFragment accountsFragment) {
        this.account = account;
        this.fragment = accountsFragment;
    }
}
