package app.accounts;

import android.view.View;

import com.zendetro.data.entity.Account;

import kotlin.jvm.functions.Function1;

// Clicks on an account row: kind 0 the row (opens the account), kind 1 its more button (options menu).
public final class AccountClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final Account account;
    public final int kind;

    public AccountClickListener(MultiTypeAdapter adapter, Account account, int kind) {
        this.adapter = adapter;
        this.account = account;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Function1 callback = kind == 0 ? adapter.listener : (Function1) adapter.selectedItem;
        callback.invoke(account);
    }
}
