package com.zendetro.data.dao;

import com.zendetro.data.entity.TrustedPattern;

/**
 * Callables for {@link TrustedPatternDao_Impl}.
 */
public final class TrustedPatternCallable implements m4.l_2 {
    public final int __id;
    public final TrustedPatternDao_Impl __dao;
    public final TrustedPattern pattern;
    public TrustedPatternCallable(final TrustedPatternDao_Impl __dao,
            final TrustedPattern pattern, final int __id) {
        this.__id = __id;
        this.__dao = __dao;
        this.pattern = pattern;
    }
    @Override
    public Object i(final Object __connection) {
        switch (__id) {
            case 0:
                return TrustedPatternDao_Impl.deletePattern(__dao, pattern, (w1.a_2) __connection);
            case 1:
                return TrustedPatternDao_Impl.updatePattern(__dao, pattern, (w1.a_2) __connection);
            default:
                return TrustedPatternDao_Impl.insertPattern(__dao, pattern, (w1.a_2) __connection);
        }
    }
}
