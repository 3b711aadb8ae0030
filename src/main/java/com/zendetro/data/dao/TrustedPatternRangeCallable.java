package com.zendetro.data.dao;

/**
 * Callables for {@link TrustedPatternDao_Impl}.
 */
public final class TrustedPatternRangeCallable implements m4.l_2 {
    public final int __id;
    public final int limit;
    public final long rangeEnd;
    public final long rangeStart;
    public TrustedPatternRangeCallable(final int limit, final int __id, final long rangeStart,
            final long rangeEnd) {
        this.__id = __id;
        this.limit = limit;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
    @Override
    public Object i(final Object __connection) {
        switch (__id) {
            case 0:
                return TrustedPatternDao_Impl.addConfidenceBoost(limit, rangeStart, rangeEnd, (w1.a_2) __connection);
            default:
                return TrustedPatternDao_Impl.setConfidenceBoost(limit, rangeStart, rangeEnd, (w1.a_2) __connection);
        }
    }
}
