package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Callables for {@link TrustedPatternDao_Impl}.
 */
public final class TrustedPatternRangeCallable implements Function1<Object, Object> {
    public final int selector;
    public final int limit;
    public final long rangeEnd;
    public final long rangeStart;
    public TrustedPatternRangeCallable(final int limit, final int selector, final long rangeStart,
            final long rangeEnd) {
        this.selector = selector;
        this.limit = limit;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
    @Override
    public Object invoke(final Object obj) {
        switch (selector) {
            case 0:
                return TrustedPatternDao_Impl.addConfidenceBoost(limit, rangeStart, rangeEnd, (SQLiteConnection) obj);
            default:
                return TrustedPatternDao_Impl.setConfidenceBoost(limit, rangeStart, rangeEnd, (SQLiteConnection) obj);
        }
    }
}
