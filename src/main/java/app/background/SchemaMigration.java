/*
 * Upgrades the app's SQLite schema one version step at a time: each instance carries the version
 * range Room matches it against, plus a step number, and migrate runs the fixed SQL chosen by that
 * step. Only the step selects the SQL; startVersion and endVersion are just handed to the
 * Migration base, so the caller must pair them correctly. Steps 0 to 10 each have their own
 * statements, and every other value runs the default branch.
 */
package app.background;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SchemaMigration extends Migration {
    /**
     * Chooses the branch in migrate; it is never checked against the version range.
     */
    public final int step;

    public SchemaMigration(int startVersion, int endVersion, int step) {
        super(startVersion, endVersion);
        this.step = step;
    }

    // Each step runs the SQL of one schema version change
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (this.step) {
            case 0:
                // SQLite only accepts a new NOT NULL column when it has a non-null default;
                // existing rows get 0 here.
                db.execSQL("ALTER TABLE budget_notifications ADD COLUMN isRead INTEGER NOT NULL DEFAULT 0");
                return;
            case 1:
                // Step 1 adds six columns: rows already present get NULL in the five text columns
                // and 0 in isDuplicate.
                db.execSQL("ALTER TABLE transactions ADD COLUMN payerName TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE transactions ADD COLUMN payeeName TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE transactions ADD COLUMN paymentMethod TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE transactions ADD COLUMN transactionStatus TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE transactions ADD COLUMN rawNotificationText TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE transactions ADD COLUMN isDuplicate INTEGER NOT NULL DEFAULT 0");
                return;
            case 2:
                // Because of IF NOT EXISTS, a table already present with another shape is kept as
                // it is; the new recurringSourceId column starts as NULL on every existing
                // transaction.
                db.execSQL("CREATE TABLE IF NOT EXISTS recurring_transactions (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    type TEXT NOT NULL,\n    amount REAL NOT NULL,\n    category TEXT NOT NULL,\n    title TEXT NOT NULL,\n    account TEXT NOT NULL,\n    startDate INTEGER NOT NULL,\n    endDate INTEGER,\n    frequencyType TEXT NOT NULL,\n    frequencyInterval INTEGER NOT NULL DEFAULT 1,\n    notes TEXT NOT NULL DEFAULT '',\n    nextExecutionDate INTEGER NOT NULL,\n    isActive INTEGER NOT NULL DEFAULT 1,\n    createdAt INTEGER NOT NULL,\n    lastExecutedDate INTEGER\n)");
                db.execSQL("ALTER TABLE transactions ADD COLUMN recurringSourceId INTEGER DEFAULT NULL");
                return;
            case 3:
                // Dropping first discards any stored recurring rows but ensures the table created
                // next has exactly this column set, whatever step 2 left.
                db.execSQL("DROP TABLE IF EXISTS recurring_transactions");
                db.execSQL("CREATE TABLE IF NOT EXISTS recurring_transactions (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    type TEXT NOT NULL,\n    amount REAL NOT NULL,\n    category TEXT NOT NULL,\n    title TEXT NOT NULL,\n    account TEXT NOT NULL,\n    startDate INTEGER NOT NULL,\n    endDate INTEGER,\n    frequencyType TEXT NOT NULL,\n    frequencyInterval INTEGER NOT NULL DEFAULT 1,\n    notes TEXT NOT NULL DEFAULT '',\n    nextExecutionDate INTEGER NOT NULL,\n    isActive INTEGER NOT NULL DEFAULT 1,\n    createdAt INTEGER NOT NULL,\n    lastExecutedDate INTEGER\n)");
                return;
            case 4:
                // Step 4 adds two independent tables and touches no existing data; IF NOT EXISTS
                // lets it run again without error.
                db.execSQL("CREATE TABLE IF NOT EXISTS detected_transactions (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    amount REAL NOT NULL,\n    currency TEXT NOT NULL,\n    direction TEXT NOT NULL,\n    counterparty TEXT,\n    timestamp INTEGER NOT NULL,\n    detectedAt INTEGER NOT NULL,\n    confidenceScore INTEGER NOT NULL,\n    status TEXT NOT NULL,\n    rawNotificationHash TEXT NOT NULL,\n    encryptedRawContent TEXT NOT NULL,\n    notificationSource TEXT,\n    expiresAt INTEGER NOT NULL,\n    notificationId INTEGER NOT NULL,\n    category TEXT,\n    account TEXT\n)");
                db.execSQL("CREATE TABLE IF NOT EXISTS trusted_patterns (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    patternHash TEXT NOT NULL,\n    patternType TEXT NOT NULL,\n    patternValue TEXT NOT NULL,\n    confidenceBoost INTEGER NOT NULL,\n    sampleCount INTEGER NOT NULL,\n    lastSeenAt INTEGER NOT NULL,\n    createdAt INTEGER NOT NULL\n)");
                return;
            case 5:
                // Both columns are nullable, so older notification rows simply hold NULL.
                db.execSQL("ALTER TABLE budget_notifications ADD COLUMN detectedTransactionId INTEGER");
                db.execSQL("ALTER TABLE budget_notifications ADD COLUMN amount REAL");
                return;
            case 6:
                // Existing detected rows get an empty fingerprint.
                db.execSQL("ALTER TABLE detected_transactions ADD COLUMN transactionFingerprint TEXT NOT NULL DEFAULT ''");
                return;
            case 7:
                db.execSQL("ALTER TABLE detected_transactions ADD COLUMN mlConfidence INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE detected_transactions ADD COLUMN referenceId TEXT");
                db.execSQL("ALTER TABLE detected_transactions ADD COLUMN accountMask TEXT");
                db.execSQL("ALTER TABLE detected_transactions ADD COLUMN finalConfidenceScore INTEGER NOT NULL DEFAULT 0");
                // Older rows receive 0 in both confidence columns and 'ASK_USER' as decision type,
                // while referenceId and accountMask stay NULL.
                db.execSQL("ALTER TABLE detected_transactions ADD COLUMN decisionType TEXT NOT NULL DEFAULT 'ASK_USER'");
                return;
            case 8:
                // monthYear is the primary key, so at most one flashback row can exist per month
                // value.
                db.execSQL("CREATE TABLE IF NOT EXISTS monthly_flashbacks (\n    monthYear TEXT PRIMARY KEY NOT NULL,\n    totalIncome REAL NOT NULL,\n    totalExpense REAL NOT NULL,\n    netSavings REAL NOT NULL,\n    transactionCount INTEGER NOT NULL,\n    highestSpendingCategory TEXT NOT NULL,\n    highestSpendingAmount REAL NOT NULL,\n    categoryBreakdownJson TEXT NOT NULL,\n    generatedAt INTEGER NOT NULL,\n    isViewed INTEGER NOT NULL DEFAULT 0,\n    expiresAt INTEGER NOT NULL\n)");
                return;
            case 9:
                // Defaults of 0.0 and '' fill the four new fields for flashbacks stored before
                // this step.
                db.execSQL("ALTER TABLE monthly_flashbacks ADD COLUMN biggestExpenseAmount REAL NOT NULL DEFAULT 0.0");
                db.execSQL("ALTER TABLE monthly_flashbacks ADD COLUMN biggestExpenseCategory TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE monthly_flashbacks ADD COLUMN averageSpendPerTransaction REAL NOT NULL DEFAULT 0.0");
                db.execSQL("ALTER TABLE monthly_flashbacks ADD COLUMN mostActiveDay TEXT NOT NULL DEFAULT ''");
                return;
            case 10:
                // Each index needs its column to exist already in transactions; a missing column
                // such as toAccount makes execSQL throw, and IF NOT EXISTS lets the step run again
                // without error.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_transactions_date ON transactions(date)");
                db.execSQL("CREATE INDEX IF NOT EXISTS index_transactions_type ON transactions(type)");
                db.execSQL("CREATE INDEX IF NOT EXISTS index_transactions_category ON transactions(category)");
                db.execSQL("CREATE INDEX IF NOT EXISTS index_transactions_account ON transactions(account)");
                db.execSQL("CREATE INDEX IF NOT EXISTS index_transactions_toAccount ON transactions(toAccount)");
                return;
            default:
                // Reached by step 11 and by any value not listed above; both new columns start as
                // NULL on existing rows.
                db.execSQL("ALTER TABLE transactions ADD COLUMN referenceId TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE transactions ADD COLUMN notificationSource TEXT DEFAULT NULL");
                return;
        }
    }
}
