/*
 * Supplies Room DAO implementations on demand: each instance pairs a database with an index, and
 * every invoke call constructs a new DAO bound to that database, so this class never hands back an
 * earlier instance.
 */
package app.background;

import com.zendetro.data.AppDatabase_Impl;
import com.zendetro.data.dao.AccountDao_Impl;
import com.zendetro.data.dao.BudgetDao_Impl;
import com.zendetro.data.dao.BudgetNotificationDao_Impl;
import com.zendetro.data.dao.CategoryDao_Impl;
import com.zendetro.data.dao.DetectedTransactionDao_Impl;
import com.zendetro.data.dao.MonthlyFlashbackDao_Impl;
import com.zendetro.data.dao.RecurringTransactionDao_Impl;
import com.zendetro.data.dao.TransactionDao_Impl;
import com.zendetro.data.dao.TrustedPatternDao_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoProvider implements Function0 {
    public final int daoIndex;
    public final AppDatabase_Impl database;

    /**
     * The index is fixed at construction, so one provider always yields the same DAO type.
     */
    public DaoProvider(AppDatabase_Impl database, int daoIndex) {
        this.daoIndex = daoIndex;
        this.database = database;
    }

    // Builds the DAO implementation selected by daoIndex
    @Override
    public final Object invoke() {
        AppDatabase_Impl db = this.database;
        // Indices 0 to 7 map to fixed DAO types; any other value, including negatives or 8 and up,
        // falls to the flashback DAO, so a wrong index raises no error.
        switch (this.daoIndex) {
            case 0:
                return new TransactionDao_Impl(db);
            case 1:
                return new AccountDao_Impl(db);
            case 2:
                return new BudgetDao_Impl(db);
            case 3:
                return new CategoryDao_Impl(db);
            case 4:
                return new BudgetNotificationDao_Impl(db);
            case 5:
                return new RecurringTransactionDao_Impl(db);
            case 6:
                return new DetectedTransactionDao_Impl(db);
            case 7:
                return new TrustedPatternDao_Impl(db);
            default:
                return new MonthlyFlashbackDao_Impl(db);
        }
    }
}
