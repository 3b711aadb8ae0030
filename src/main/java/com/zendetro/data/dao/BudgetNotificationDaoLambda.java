package com.zendetro.data.dao;

import com.zendetro.data.entity.BudgetNotification;

public final class BudgetNotificationDaoLambda implements m4.l_2 {
    public final BudgetNotificationDao_Impl dao;
    public final BudgetNotification notification;
    public final int selector;

    public BudgetNotificationDaoLambda(BudgetNotificationDao_Impl budgetNotificationDao_Impl, BudgetNotification budgetNotification, int selector) {
        this.selector = selector;
        this.dao = budgetNotificationDao_Impl;
        this.notification = budgetNotification;
    }

    @Override // m4.l_2
    public final Object i(Object obj) {
        switch (this.selector) {
            case 0:
                return BudgetNotificationDao_Impl.executeUpdate(this.dao, this.notification, (w1.a_2) obj);
            case 1:
                return BudgetNotificationDao_Impl.executeDelete(this.dao, this.notification, (w1.a_2) obj);
            default:
                return BudgetNotificationDao_Impl.executeInsert(this.dao, this.notification, (w1.a_2) obj);
        }
    }
}
