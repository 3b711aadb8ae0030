/*
 * Carries a boost amount, a time value and a pattern id into one of two confidence writes on the
 * trusted-pattern DAO, run when invoke receives a connection.
 */
package com.zendetro.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Lambdas for {@link TrustedPatternDao_Impl}.
 */
public final class TrustedPatternRangeCallable implements Function1<Object, Object> {
    public final int selector;
    public final int boost;
    public final long id;
    public final long currentTime;
    /**
     * Parameter order is boost, selector, time, id. Swapping the two longs still compiles but
     * sends the id where the time is expected.
     */
    public TrustedPatternRangeCallable(final int boost, final int selector, final long currentTime,
            final long id) {
        this.selector = selector;
        this.boost = boost;
        this.currentTime = currentTime;
        this.id = id;
    }
    @Override
    public Object invoke(final Object connection) {
        // Selector 0 goes to addConfidenceBoost and any other value to setConfidenceBoost, both
        // given the same three captured values.
        switch (selector) {
            case 0:
                return TrustedPatternDao_Impl.addConfidenceBoost(boost, currentTime, id, (SQLiteConnection) connection);
            default:
                return TrustedPatternDao_Impl.setConfidenceBoost(boost, currentTime, id, (SQLiteConnection) connection);
        }
    }
}
