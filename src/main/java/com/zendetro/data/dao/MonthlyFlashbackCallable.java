/*
 * Captures a DAO and a monthly flashback. A later call with a connection inserts the flashback for
 * selector 0, or updates it for every other selector.
 */
package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;

import com.zendetro.data.entity.MonthlyFlashback;

import kotlin.jvm.functions.Function1;

/**
 * Lambdas for {@link MonthlyFlashbackDao_Impl}.
 */
public final class MonthlyFlashbackCallable implements Function1<Object, Object> {
    public final int selector;
    public final MonthlyFlashbackDao_Impl dao;
    public final MonthlyFlashback flashback;
    public MonthlyFlashbackCallable(final MonthlyFlashbackDao_Impl dao,
            final MonthlyFlashback flashback, final int selector) {
        this.selector = selector;
        this.dao = dao;
        this.flashback = flashback;
    }
    @Override
    public Object invoke(final Object connection) {
        // Only 0 is special-cased. Any other selector, including an unexpected one, performs the
        // update rather than failing.
        switch (selector) {
            case 0:
                return MonthlyFlashbackDao_Impl.insertStatement(dao, flashback, (SQLiteConnection) connection);
            default:
                return MonthlyFlashbackDao_Impl.updateStatement(dao, flashback, (SQLiteConnection) connection);
        }
    }
}
