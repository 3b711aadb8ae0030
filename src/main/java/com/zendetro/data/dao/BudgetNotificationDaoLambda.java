/*
 * Wraps one budget notification and the notification DAO implementation as a function taking an
 * SQLite connection. A single write can then run on whatever connection the caller supplies.
 */
package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;

import com.zendetro.data.entity.BudgetNotification;

import kotlin.jvm.functions.Function1;

public final class BudgetNotificationDaoLambda implements Function1<Object, Object> {
    public final BudgetNotificationDao_Impl dao;
    public final BudgetNotification notification;
    /**
     * Chooses the write: 0 updates, 1 deletes, and any other value, negatives included, inserts.
     */
    public final int selector;

    public BudgetNotificationDaoLambda(BudgetNotificationDao_Impl budgetNotificationDao_Impl, BudgetNotification budgetNotification, int selector) {
        this.selector = selector;
        this.dao = budgetNotificationDao_Impl;
        this.notification = budgetNotification;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // The argument must be an SQLiteConnection; anything else fails the cast with a
                // ClassCastException.
                return BudgetNotificationDao_Impl.executeUpdate(this.dao, this.notification, (SQLiteConnection) obj);
            case 1:
                return BudgetNotificationDao_Impl.executeDelete(this.dao, this.notification, (SQLiteConnection) obj);
            default:
                return BudgetNotificationDao_Impl.executeInsert(this.dao, this.notification, (SQLiteConnection) obj);
        }
    }
}
