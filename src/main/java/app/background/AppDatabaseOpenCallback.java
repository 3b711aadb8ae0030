/*
 * Tells Room how to build, tear down and check the SQLite schema of the app database, and supplies
 * the version and identity strings Room compares when a file is opened. createAllTables writes
 * nine app tables, five indices on transactions and Room's master table; dropAllTables removes the
 * nine app tables; onValidateSchema builds an expected TableInfo for each table and compares it
 * with what it reads from the live connection. Room calls these in its own order: creation on a
 * fresh file, validation after migrations, and onOpen once the connection is usable. The CREATE
 * strings and the expected TableInfo objects describe the same columns, so an edit to one must be
 * mirrored in the other or validation fails.
 */
package app.background;

import com.zendetro.data.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import java.util.Collections;

/**
 * Creates, drops and validates the schema of {@link AppDatabase_Impl}.
 */
public final class AppDatabaseOpenCallback extends RoomOpenDelegate {

    /**
     * Kept only so onOpen can hand the opened connection back to the database for invalidation
     * tracking.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseOpenCallback(AppDatabase_Impl database) {
        // The first argument is the schema version Room checks against the file's stored version
        // to decide whether migrations run. The second string must equal the one written into
        // room_master_table by createAllTables, because Room compares the stored identity with
        // this one on open.
        super(23, "6a83234fbf5106ae8ad52a9ffacb47a9", "056b95b85175b4700bfd35db740e4a0c");
        this.database = database;
    }

    /**
     * Room runs this on a file with no schema, and after dropAllTables when it rebuilds
     * destructively. Every statement uses IF NOT EXISTS, so a second run on a complete schema
     * changes nothing except rewriting the master row.
     */
    @Override
    public final void createAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` REAL NOT NULL, `type` TEXT NOT NULL, `category` TEXT NOT NULL, `account` TEXT NOT NULL, `toAccount` TEXT, `notes` TEXT NOT NULL, `date` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `recurringSourceId` INTEGER)");
        // The five single-column indices must match, name for name, the Index entries expected in
        // onValidateSchema; adding or renaming one here without the other makes the transactions
        // check fail.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_transactions_date` ON `transactions` (`date`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_transactions_type` ON `transactions` (`type`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_transactions_category` ON `transactions` (`category`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_transactions_account` ON `transactions` (`account`)");
        // toAccount is nullable, and SQLite still indexes rows whose indexed value is NULL.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_transactions_toAccount` ON `transactions` (`toAccount`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `balance` REAL NOT NULL, `iconResName` TEXT NOT NULL, `iconColor` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
        // The column named limit is backtick-quoted because LIMIT is an SQL keyword; any
        // hand-written query or migration touching it needs the same quoting.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `budgets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `limit` REAL NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `iconName` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `budget_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `category` TEXT NOT NULL, `message` TEXT NOT NULL, `percentageUsed` INTEGER NOT NULL, `detectedTransactionId` INTEGER, `amount` REAL, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recurring_transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `amount` REAL NOT NULL, `category` TEXT NOT NULL, `title` TEXT NOT NULL, `account` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER, `frequencyType` TEXT NOT NULL, `frequencyInterval` INTEGER NOT NULL, `notes` TEXT NOT NULL, `nextExecutionDate` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `lastExecutedDate` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `detected_transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` REAL NOT NULL, `currency` TEXT NOT NULL, `direction` TEXT NOT NULL, `counterparty` TEXT, `timestamp` INTEGER NOT NULL, `detectedAt` INTEGER NOT NULL, `confidenceScore` INTEGER NOT NULL, `status` TEXT NOT NULL, `rawNotificationHash` TEXT NOT NULL, `encryptedRawContent` TEXT NOT NULL, `notificationSource` TEXT, `expiresAt` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `transactionFingerprint` TEXT NOT NULL, `mlConfidence` INTEGER NOT NULL, `referenceId` TEXT, `accountMask` TEXT, `finalConfidenceScore` INTEGER NOT NULL, `decisionType` TEXT NOT NULL, `category` TEXT, `account` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `trusted_patterns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `patternHash` TEXT NOT NULL, `patternType` TEXT NOT NULL, `patternValue` TEXT NOT NULL, `confidenceBoost` INTEGER NOT NULL, `sampleCount` INTEGER NOT NULL, `lastSeenAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
        // This is the only table keyed by a TEXT column rather than an autoincrementing integer,
        // so inserting a row with an existing monthYear conflicts on the key instead of getting a
        // new id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `monthly_flashbacks` (`monthYear` TEXT NOT NULL, `totalIncome` REAL NOT NULL, `totalExpense` REAL NOT NULL, `netSavings` REAL NOT NULL, `transactionCount` INTEGER NOT NULL, `highestSpendingCategory` TEXT NOT NULL, `highestSpendingAmount` REAL NOT NULL, `categoryBreakdownJson` TEXT NOT NULL, `biggestExpenseAmount` REAL NOT NULL, `biggestExpenseCategory` TEXT NOT NULL, `averageSpendPerTransaction` REAL NOT NULL, `mostActiveDay` TEXT NOT NULL, `generatedAt` INTEGER NOT NULL, `isViewed` INTEGER NOT NULL, `expiresAt` INTEGER NOT NULL, PRIMARY KEY(`monthYear`))");
        // The master table holds the identity string Room reads back on later opens; it is created
        // here with the app tables so a fresh file is complete in one pass.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at this fixed id, so running createAllTables again
        // overwrites the stored identity rather than adding a second row. The literal must stay
        // identical to the identity passed to the super constructor.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a83234fbf5106ae8ad52a9ffacb47a9')");
    }

    /**
     * Used for destructive rebuilds before createAllTables. Dropping transactions also removes its
     * five indices, because SQLite drops a table's indices along with it; room_master_table is not
     * dropped here and is overwritten by the next createAllTables.
     */
    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `transactions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `accounts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `budgets`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `categories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `budget_notifications`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recurring_transactions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `detected_transactions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `trusted_patterns`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `monthly_flashbacks`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    /**
     * Room calls this once the schema is created or migrated and has passed validation, so the
     * tables tracked for change notifications exist by then.
     */
    @Override
    public final void onOpen(SQLiteConnection connection) {
        database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    /**
     * Runs before migration steps. DBUtil.dropFtsSyncTriggers removes Room's full-text sync
     * triggers so migrations can alter tables freely; none of the tables defined here is a
     * full-text table.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /**
     * Checks the nine tables in a fixed order and returns at the first mismatch, so a failure
     * reports only that table even if later ones are also wrong. A result of true with a null
     * message means every table matched.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // LinkedHashMap keeps insertion order, so the expected column list prints in declaration
        // order in the failure message; comparison itself goes by column name, not position.
        Map columns = new LinkedHashMap();
        // Arguments are name, declared type, NOT NULL flag, position in the primary key (1 for the
        // single key column, 0 for all others), default value and the creation source. A default
        // of null means none is expected, which matches the CREATE strings having no DEFAULT
        // clauses.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
        columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        columns.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        columns.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
        // Nullable columns pass false for NOT NULL. For example, if a migration had created
        // toAccount as TEXT NOT NULL, the found column would carry true against the expected false
        // and this method would return the transactions failure.
        columns.put("toAccount", new TableInfo.Column("toAccount", "TEXT", false, 0, null, 1));
        columns.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        columns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        columns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        columns.put("recurringSourceId", new TableInfo.Column("recurringSourceId", "INTEGER", false, 0, null, 1));
        // No table declares foreign keys, so each table gets an empty set; the found table must
        // also have none, or the comparison fails.
        Set foreignKeys = new LinkedHashSet();
        Set indices = new LinkedHashSet();
        // Each index is non-unique, over one column, ascending, which is what a plain CREATE INDEX
        // on a single column yields.
        indices.add(new TableInfo.Index("index_transactions_date", false, Collections.singletonList("date"), Collections.singletonList("ASC")));
        indices.add(new TableInfo.Index("index_transactions_type", false, Collections.singletonList("type"), Collections.singletonList("ASC")));
        indices.add(new TableInfo.Index("index_transactions_category", false, Collections.singletonList("category"), Collections.singletonList("ASC")));
        indices.add(new TableInfo.Index("index_transactions_account", false, Collections.singletonList("account"), Collections.singletonList("ASC")));
        indices.add(new TableInfo.Index("index_transactions_toAccount", false, Collections.singletonList("toAccount"), Collections.singletonList("ASC")));
        // The expected description of transactions is assembled from the column map, the empty
        // foreign key set and the index set before anything is read from disk.
        TableInfo expected = new TableInfo("transactions", columns, foreignKeys, indices);
        // Reads the actual columns, foreign keys and indices of the table from this connection; a
        // missing table yields a description with no columns, which does not equal the expected
        // one.
        TableInfo found = TableInfo.read(connection, "transactions");
        if (!expected.equals(found)) {
            // The message pairs the table with its entity class and prints both descriptions so
            // the differing column or index can be found by eye.
            return new RoomOpenDelegate.ValidationResult(false, "transactions(com.zendetro.data.entity.Transaction).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        // From here each table reuses the same three variables, replacing them with fresh
        // collections so nothing from the previous table leaks into the next comparison.
        columns = new LinkedHashMap();
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, 1));
        columns.put("iconResName", new TableInfo.Column("iconResName", "TEXT", true, 0, null, 1));
        columns.put("iconColor", new TableInfo.Column("iconColor", "TEXT", true, 0, null, 1));
        columns.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        columns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        foreignKeys = new LinkedHashSet();
        indices = new LinkedHashSet();
        // accounts, budgets, categories and the later tables expect an empty index set, so any
        // index added to them by hand would make validation fail until it is listed here.
        expected = new TableInfo("accounts", columns, foreignKeys, indices);
        found = TableInfo.read(connection, "accounts");
        if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, "accounts(com.zendetro.data.entity.Account).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        columns = new LinkedHashMap();
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        // The expected entry keeps the bare name limit; quoting only matters inside SQL text, not
        // in this map key.
        columns.put("limit", new TableInfo.Column("limit", "REAL", true, 0, null, 1));
        columns.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
        columns.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        columns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        foreignKeys = new LinkedHashSet();
        indices = new LinkedHashSet();
        expected = new TableInfo("budgets", columns, foreignKeys, indices);
        found = TableInfo.read(connection, "budgets");
        if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, "budgets(com.zendetro.data.entity.Budget).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        columns = new LinkedHashMap();
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        columns.put("iconName", new TableInfo.Column("iconName", "TEXT", true, 0, null, 1));
        columns.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        columns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        foreignKeys = new LinkedHashSet();
        indices = new LinkedHashSet();
        expected = new TableInfo("categories", columns, foreignKeys, indices);
        found = TableInfo.read(connection, "categories");
        if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, "categories(com.zendetro.data.entity.Category).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        columns = new LinkedHashMap();
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        columns.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        columns.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        columns.put("percentageUsed", new TableInfo.Column("percentageUsed", "INTEGER", true, 0, null, 1));
        // detectedTransactionId and amount are the nullable columns of budget_notifications,
        // matching the CREATE string where they lack NOT NULL.
        columns.put("detectedTransactionId", new TableInfo.Column("detectedTransactionId", "INTEGER", false, 0, null, 1));
        columns.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, 1));
        columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        columns.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        foreignKeys = new LinkedHashSet();
        indices = new LinkedHashSet();
        expected = new TableInfo("budget_notifications", columns, foreignKeys, indices);
        found = TableInfo.read(connection, "budget_notifications");
        if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, "budget_notifications(com.zendetro.data.entity.BudgetNotification).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        // recurring_transactions has three nullable columns: endDate, lastExecutedDate and none of
        // the other fourteen columns.
        columns = new LinkedHashMap();
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        columns.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
        columns.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columns.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
        columns.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
        columns.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, 1));
        columns.put("frequencyType", new TableInfo.Column("frequencyType", "TEXT", true, 0, null, 1));
        columns.put("frequencyInterval", new TableInfo.Column("frequencyInterval", "INTEGER", true, 0, null, 1));
        columns.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        columns.put("nextExecutionDate", new TableInfo.Column("nextExecutionDate", "INTEGER", true, 0, null, 1));
        columns.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        columns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        columns.put("lastExecutedDate", new TableInfo.Column("lastExecutedDate", "INTEGER", false, 0, null, 1));
        foreignKeys = new LinkedHashSet();
        indices = new LinkedHashSet();
        expected = new TableInfo("recurring_transactions", columns, foreignKeys, indices);
        found = TableInfo.read(connection, "recurring_transactions");
        if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, "recurring_transactions(com.zendetro.data.entity.RecurringTransaction).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        // detected_transactions is the widest table, with twenty-two columns; six are nullable,
        // counterparty, notificationSource, referenceId, accountMask, category and account, each
        // passing false here to match the CREATE string.
        columns = new LinkedHashMap();
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
        columns.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
        columns.put("direction", new TableInfo.Column("direction", "TEXT", true, 0, null, 1));
        columns.put("counterparty", new TableInfo.Column("counterparty", "TEXT", false, 0, null, 1));
        columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        columns.put("detectedAt", new TableInfo.Column("detectedAt", "INTEGER", true, 0, null, 1));
        columns.put("confidenceScore", new TableInfo.Column("confidenceScore", "INTEGER", true, 0, null, 1));
        columns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        columns.put("rawNotificationHash", new TableInfo.Column("rawNotificationHash", "TEXT", true, 0, null, 1));
        columns.put("encryptedRawContent", new TableInfo.Column("encryptedRawContent", "TEXT", true, 0, null, 1));
        columns.put("notificationSource", new TableInfo.Column("notificationSource", "TEXT", false, 0, null, 1));
        columns.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", true, 0, null, 1));
        columns.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 0, null, 1));
        columns.put("transactionFingerprint", new TableInfo.Column("transactionFingerprint", "TEXT", true, 0, null, 1));
        columns.put("mlConfidence", new TableInfo.Column("mlConfidence", "INTEGER", true, 0, null, 1));
        columns.put("referenceId", new TableInfo.Column("referenceId", "TEXT", false, 0, null, 1));
        columns.put("accountMask", new TableInfo.Column("accountMask", "TEXT", false, 0, null, 1));
        columns.put("finalConfidenceScore", new TableInfo.Column("finalConfidenceScore", "INTEGER", true, 0, null, 1));
        columns.put("decisionType", new TableInfo.Column("decisionType", "TEXT", true, 0, null, 1));
        columns.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        columns.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
        foreignKeys = new LinkedHashSet();
        indices = new LinkedHashSet();
        expected = new TableInfo("detected_transactions", columns, foreignKeys, indices);
        found = TableInfo.read(connection, "detected_transactions");
        if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, "detected_transactions(com.zendetro.data.entity.DetectedTransaction).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        columns = new LinkedHashMap();
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("patternHash", new TableInfo.Column("patternHash", "TEXT", true, 0, null, 1));
        columns.put("patternType", new TableInfo.Column("patternType", "TEXT", true, 0, null, 1));
        columns.put("patternValue", new TableInfo.Column("patternValue", "TEXT", true, 0, null, 1));
        columns.put("confidenceBoost", new TableInfo.Column("confidenceBoost", "INTEGER", true, 0, null, 1));
        columns.put("sampleCount", new TableInfo.Column("sampleCount", "INTEGER", true, 0, null, 1));
        columns.put("lastSeenAt", new TableInfo.Column("lastSeenAt", "INTEGER", true, 0, null, 1));
        columns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        foreignKeys = new LinkedHashSet();
        indices = new LinkedHashSet();
        expected = new TableInfo("trusted_patterns", columns, foreignKeys, indices);
        found = TableInfo.read(connection, "trusted_patterns");
        if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, "trusted_patterns(com.zendetro.data.entity.TrustedPattern).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        columns = new LinkedHashMap();
        // monthYear is the whole primary key, so it takes position 1 even though it is TEXT; the
        // table-level PRIMARY KEY clause in the CREATE string reads back the same way as an inline
        // one.
        columns.put("monthYear", new TableInfo.Column("monthYear", "TEXT", true, 1, null, 1));
        columns.put("totalIncome", new TableInfo.Column("totalIncome", "REAL", true, 0, null, 1));
        columns.put("totalExpense", new TableInfo.Column("totalExpense", "REAL", true, 0, null, 1));
        columns.put("netSavings", new TableInfo.Column("netSavings", "REAL", true, 0, null, 1));
        columns.put("transactionCount", new TableInfo.Column("transactionCount", "INTEGER", true, 0, null, 1));
        columns.put("highestSpendingCategory", new TableInfo.Column("highestSpendingCategory", "TEXT", true, 0, null, 1));
        columns.put("highestSpendingAmount", new TableInfo.Column("highestSpendingAmount", "REAL", true, 0, null, 1));
        columns.put("categoryBreakdownJson", new TableInfo.Column("categoryBreakdownJson", "TEXT", true, 0, null, 1));
        columns.put("biggestExpenseAmount", new TableInfo.Column("biggestExpenseAmount", "REAL", true, 0, null, 1));
        columns.put("biggestExpenseCategory", new TableInfo.Column("biggestExpenseCategory", "TEXT", true, 0, null, 1));
        columns.put("averageSpendPerTransaction", new TableInfo.Column("averageSpendPerTransaction", "REAL", true, 0, null, 1));
        columns.put("mostActiveDay", new TableInfo.Column("mostActiveDay", "TEXT", true, 0, null, 1));
        columns.put("generatedAt", new TableInfo.Column("generatedAt", "INTEGER", true, 0, null, 1));
        columns.put("isViewed", new TableInfo.Column("isViewed", "INTEGER", true, 0, null, 1));
        columns.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", true, 0, null, 1));
        foreignKeys = new LinkedHashSet();
        indices = new LinkedHashSet();
        expected = new TableInfo("monthly_flashbacks", columns, foreignKeys, indices);
        found = TableInfo.read(connection, "monthly_flashbacks");
        // The last table returns directly: a mismatch gives a failure with the same message shape
        // as the others, and a match ends validation with a success and a null message.
        return !expected.equals(found) ? new RoomOpenDelegate.ValidationResult(false, "monthly_flashbacks(com.zendetro.data.entity.MonthlyFlashback).\n Expected:\n" + expected + "\n Found:\n" + found) : new RoomOpenDelegate.ValidationResult(true, null);
    }
}
