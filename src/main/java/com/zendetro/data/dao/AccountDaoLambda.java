package com.zendetro.data.dao;

import com.zendetro.data.entity.Account;

public final class AccountDaoLambda implements m4.l_2 {
    public final Account account;
    public final AccountDao_Impl dao;
    public final int selector;

    public AccountDaoLambda(AccountDao_Impl accountDao_Impl, Account account, int selector) {
        this.selector = selector;
        this.dao = accountDao_Impl;
        this.account = account;
    }

    @Override // m4.l_2
    public final Object i(Object obj) {
        switch (this.selector) {
            case 0:
                return AccountDao_Impl.updateAccount$lambda$1(this.dao, this.account, (w1.a_2) obj);
            case 1:
                return AccountDao_Impl.insertAccount$lambda$0(this.dao, this.account, (w1.a_2) obj);
            default:
                return AccountDao_Impl.deleteAccount$lambda$2(this.dao, this.account, (w1.a_2) obj);
        }
    }
}
