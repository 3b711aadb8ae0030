package com.zendetro.data.dao;

import com.zendetro.data.entity.MonthlyFlashback;

/**
 * Callables for {@link MonthlyFlashbackDao_Impl}.
 */
public final class MonthlyFlashbackCallable implements m4.l_2 {
    public final int __id;
    public final MonthlyFlashbackDao_Impl __dao;
    public final MonthlyFlashback flashback;
    public MonthlyFlashbackCallable(final MonthlyFlashbackDao_Impl __dao,
            final MonthlyFlashback flashback, final int __id) {
        this.__id = __id;
        this.__dao = __dao;
        this.flashback = flashback;
    }
    @Override
    public Object i(final Object __connection) {
        switch (__id) {
            case 0:
                return MonthlyFlashbackDao_Impl.insertStatement(__dao, flashback, (w1.a_2) __connection);
            default:
                return MonthlyFlashbackDao_Impl.updateStatement(__dao, flashback, (w1.a_2) __connection);
        }
    }
}
