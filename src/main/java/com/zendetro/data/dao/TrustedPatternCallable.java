/*
 * Captures a trusted-pattern DAO and one pattern. A later call with a connection deletes, updates
 * or inserts that pattern, according to the selector chosen at construction.
 */
package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;

import com.zendetro.data.entity.TrustedPattern;

import kotlin.jvm.functions.Function1;

/**
 * Lambdas for {@link TrustedPatternDao_Impl}.
 */
public final class TrustedPatternCallable implements Function1<Object, Object> {
    public final int selector;
    public final TrustedPatternDao_Impl dao;
    public final TrustedPattern pattern;
    public TrustedPatternCallable(final TrustedPatternDao_Impl dao,
            final TrustedPattern pattern, final int selector) {
        this.selector = selector;
        this.dao = dao;
        this.pattern = pattern;
    }
    @Override
    public Object invoke(final Object connection) {
        // 0 deletes, 1 updates and any other value inserts. The connection is cast unchecked, so
        // any other argument type throws ClassCastException.
        switch (selector) {
            case 0:
                return TrustedPatternDao_Impl.deletePattern(dao, pattern, (SQLiteConnection) connection);
            case 1:
                return TrustedPatternDao_Impl.updatePattern(dao, pattern, (SQLiteConnection) connection);
            default:
                return TrustedPatternDao_Impl.insertPattern(dao, pattern, (SQLiteConnection) connection);
        }
    }
}
