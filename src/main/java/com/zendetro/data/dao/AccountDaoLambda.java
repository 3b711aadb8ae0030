/*
 * Binds one account to the account DAO implementation so that a single write can be passed around
 * as a function of an SQLite connection. invoke casts its argument to SQLiteConnection and returns
 * whatever the chosen static helper returns.
 */
package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;

import com.zendetro.data.entity.Account;

import kotlin.jvm.functions.Function1;

public final class AccountDaoLambda implements Function1<Object, Object> {
    public final Account account;
    public final AccountDao_Impl dao;
    public final int selector;

    public AccountDaoLambda(AccountDao_Impl accountDao_Impl, Account account, int selector) {
        this.selector = selector;
        this.dao = accountDao_Impl;
        this.account = account;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 updates, 1 inserts, and any other value deletes the account.
        switch (this.selector) {
            case 0:
                return AccountDao_Impl.updateAccount$lambda$1(this.dao, this.account, (SQLiteConnection) obj);
            case 1:
                return AccountDao_Impl.insertAccount$lambda$0(this.dao, this.account, (SQLiteConnection) obj);
            default:
                return AccountDao_Impl.deleteAccount$lambda$2(this.dao, this.account, (SQLiteConnection) obj);
        }
    }
}
