package app.background;

import com.zendetro.data.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import k1.j0_2;
import k1.k0_2;
import m1.v_2;
import app.tasks.g_2;
import app.tasks.i_2;

/**
 * Creates, drops and validates the schema of {@link AppDatabase_Impl}.
 */
public final class AppDatabaseOpenCallback extends k0_2 {

    public final AppDatabase_Impl database;

    public AppDatabaseOpenCallback(AppDatabase_Impl database) {
        super(23, "6a83234fbf5106ae8ad52a9ffacb47a9", "05b462aeaa8f57e3e7cbc7b5b36fe4a3");
        this.database = database;
    }

    @Override
    public final void a(w1.a_2 connection) {
        m1.j.x("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` REAL NOT NULL, `type` TEXT NOT NULL, `category` TEXT NOT NULL, `account` TEXT NOT NULL, `toAccount` TEXT, `notes` TEXT NOT NULL, `date` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `recurringSourceId` INTEGER)", connection);
        m1.j.x("CREATE INDEX IF NOT EXISTS `index_transactions_date` ON `transactions` (`date`)", connection);
        m1.j.x("CREATE INDEX IF NOT EXISTS `index_transactions_type` ON `transactions` (`type`)", connection);
        m1.j.x("CREATE INDEX IF NOT EXISTS `index_transactions_category` ON `transactions` (`category`)", connection);
        m1.j.x("CREATE INDEX IF NOT EXISTS `index_transactions_account` ON `transactions` (`account`)", connection);
        m1.j.x("CREATE INDEX IF NOT EXISTS `index_transactions_toAccount` ON `transactions` (`toAccount`)", connection);
        m1.j.x("CREATE TABLE IF NOT EXISTS `accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `balance` REAL NOT NULL, `iconResName` TEXT NOT NULL, `iconColor` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)", connection);
        m1.j.x("CREATE TABLE IF NOT EXISTS `budgets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `limit` REAL NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)", connection);
        m1.j.x("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `iconName` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)", connection);
        m1.j.x("CREATE TABLE IF NOT EXISTS `budget_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `category` TEXT NOT NULL, `message` TEXT NOT NULL, `percentageUsed` INTEGER NOT NULL, `detectedTransactionId` INTEGER, `amount` REAL, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL)", connection);
        m1.j.x("CREATE TABLE IF NOT EXISTS `recurring_transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `amount` REAL NOT NULL, `category` TEXT NOT NULL, `title` TEXT NOT NULL, `account` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER, `frequencyType` TEXT NOT NULL, `frequencyInterval` INTEGER NOT NULL, `notes` TEXT NOT NULL, `nextExecutionDate` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `lastExecutedDate` INTEGER)", connection);
        m1.j.x("CREATE TABLE IF NOT EXISTS `detected_transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` REAL NOT NULL, `currency` TEXT NOT NULL, `direction` TEXT NOT NULL, `counterparty` TEXT, `timestamp` INTEGER NOT NULL, `detectedAt` INTEGER NOT NULL, `confidenceScore` INTEGER NOT NULL, `status` TEXT NOT NULL, `rawNotificationHash` TEXT NOT NULL, `encryptedRawContent` TEXT NOT NULL, `notificationSource` TEXT, `expiresAt` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `transactionFingerprint` TEXT NOT NULL, `mlConfidence` INTEGER NOT NULL, `referenceId` TEXT, `accountMask` TEXT, `finalConfidenceScore` INTEGER NOT NULL, `decisionType` TEXT NOT NULL, `category` TEXT, `account` TEXT)", connection);
        m1.j.x("CREATE TABLE IF NOT EXISTS `trusted_patterns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `patternHash` TEXT NOT NULL, `patternType` TEXT NOT NULL, `patternValue` TEXT NOT NULL, `confidenceBoost` INTEGER NOT NULL, `sampleCount` INTEGER NOT NULL, `lastSeenAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)", connection);
        m1.j.x("CREATE TABLE IF NOT EXISTS `monthly_flashbacks` (`monthYear` TEXT NOT NULL, `totalIncome` REAL NOT NULL, `totalExpense` REAL NOT NULL, `netSavings` REAL NOT NULL, `transactionCount` INTEGER NOT NULL, `highestSpendingCategory` TEXT NOT NULL, `highestSpendingAmount` REAL NOT NULL, `categoryBreakdownJson` TEXT NOT NULL, `biggestExpenseAmount` REAL NOT NULL, `biggestExpenseCategory` TEXT NOT NULL, `averageSpendPerTransaction` REAL NOT NULL, `mostActiveDay` TEXT NOT NULL, `generatedAt` INTEGER NOT NULL, `isViewed` INTEGER NOT NULL, `expiresAt` INTEGER NOT NULL, PRIMARY KEY(`monthYear`))", connection);
        m1.j.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
        m1.j.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a83234fbf5106ae8ad52a9ffacb47a9')", connection);
    }

    @Override
    public final void b(w1.a_2 connection) {
        m1.j.x("DROP TABLE IF EXISTS `transactions`", connection);
        m1.j.x("DROP TABLE IF EXISTS `accounts`", connection);
        m1.j.x("DROP TABLE IF EXISTS `budgets`", connection);
        m1.j.x("DROP TABLE IF EXISTS `categories`", connection);
        m1.j.x("DROP TABLE IF EXISTS `budget_notifications`", connection);
        m1.j.x("DROP TABLE IF EXISTS `recurring_transactions`", connection);
        m1.j.x("DROP TABLE IF EXISTS `detected_transactions`", connection);
        m1.j.x("DROP TABLE IF EXISTS `trusted_patterns`", connection);
        m1.j.x("DROP TABLE IF EXISTS `monthly_flashbacks`", connection);
    }

    @Override
    public final void c(w1.a_2 connection) {
    }

    @Override
    public final void d(w1.a_2 connection) {
        database.t(connection);
    }

    @Override
    public final void e(w1.a_2 connection) {
    }

    @Override
    public final void f(w1.a_2 connection) {
        m1.j.v(connection);
    }

    @Override
    public final j0_2 g(w1.a_2 connection) {
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("id", new g_2("id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("amount", new g_2("amount", "REAL", true, 0, null, 1));
        linkedHashMap.put("type", new g_2("type", "TEXT", true, 0, null, 1));
        linkedHashMap.put("category", new g_2("category", "TEXT", true, 0, null, 1));
        linkedHashMap.put("account", new g_2("account", "TEXT", true, 0, null, 1));
        linkedHashMap.put("toAccount", new g_2("toAccount", "TEXT", false, 0, null, 1));
        linkedHashMap.put("notes", new g_2("notes", "TEXT", true, 0, null, 1));
        linkedHashMap.put("date", new g_2("date", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("createdAt", new g_2("createdAt", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("recurringSourceId", new g_2("recurringSourceId", "INTEGER", false, 0, null, 1));
        Set linkedHashSet = new LinkedHashSet();
        Set linkedHashSet2 = new LinkedHashSet();
        linkedHashSet2.add(new i_2("index_transactions_date", false, v_2.J("date"), v_2.J("ASC")));
        linkedHashSet2.add(new i_2("index_transactions_type", false, v_2.J("type"), v_2.J("ASC")));
        linkedHashSet2.add(new i_2("index_transactions_category", false, v_2.J("category"), v_2.J("ASC")));
        linkedHashSet2.add(new i_2("index_transactions_account", false, v_2.J("account"), v_2.J("ASC")));
        linkedHashSet2.add(new i_2("index_transactions_toAccount", false, v_2.J("toAccount"), v_2.J("ASC")));
        s1.j expected = new s1.j("transactions", linkedHashMap, linkedHashSet, linkedHashSet2);
        s1.j found = m1.j.M("transactions", connection);
        if (!expected.equals(found)) {
            return new j0_2("transactions(com.zendetro.data.entity.Transaction).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        }
        linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("id", new g_2("id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("name", new g_2("name", "TEXT", true, 0, null, 1));
        linkedHashMap.put("balance", new g_2("balance", "REAL", true, 0, null, 1));
        linkedHashMap.put("iconResName", new g_2("iconResName", "TEXT", true, 0, null, 1));
        linkedHashMap.put("iconColor", new g_2("iconColor", "TEXT", true, 0, null, 1));
        linkedHashMap.put("isDefault", new g_2("isDefault", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("createdAt", new g_2("createdAt", "INTEGER", true, 0, null, 1));
        linkedHashSet = new LinkedHashSet();
        linkedHashSet2 = new LinkedHashSet();
        expected = new s1.j("accounts", linkedHashMap, linkedHashSet, linkedHashSet2);
        found = m1.j.M("accounts", connection);
        if (!expected.equals(found)) {
            return new j0_2("accounts(com.zendetro.data.entity.Account).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        }
        linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("id", new g_2("id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("category", new g_2("category", "TEXT", true, 0, null, 1));
        linkedHashMap.put("limit", new g_2("limit", "REAL", true, 0, null, 1));
        linkedHashMap.put("month", new g_2("month", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("year", new g_2("year", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("createdAt", new g_2("createdAt", "INTEGER", true, 0, null, 1));
        linkedHashSet = new LinkedHashSet();
        linkedHashSet2 = new LinkedHashSet();
        expected = new s1.j("budgets", linkedHashMap, linkedHashSet, linkedHashSet2);
        found = m1.j.M("budgets", connection);
        if (!expected.equals(found)) {
            return new j0_2("budgets(com.zendetro.data.entity.Budget).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        }
        linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("id", new g_2("id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("name", new g_2("name", "TEXT", true, 0, null, 1));
        linkedHashMap.put("type", new g_2("type", "TEXT", true, 0, null, 1));
        linkedHashMap.put("iconName", new g_2("iconName", "TEXT", true, 0, null, 1));
        linkedHashMap.put("isDefault", new g_2("isDefault", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("createdAt", new g_2("createdAt", "INTEGER", true, 0, null, 1));
        linkedHashSet = new LinkedHashSet();
        linkedHashSet2 = new LinkedHashSet();
        expected = new s1.j("categories", linkedHashMap, linkedHashSet, linkedHashSet2);
        found = m1.j.M("categories", connection);
        if (!expected.equals(found)) {
            return new j0_2("categories(com.zendetro.data.entity.Category).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        }
        linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("id", new g_2("id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("type", new g_2("type", "TEXT", true, 0, null, 1));
        linkedHashMap.put("category", new g_2("category", "TEXT", true, 0, null, 1));
        linkedHashMap.put("message", new g_2("message", "TEXT", true, 0, null, 1));
        linkedHashMap.put("percentageUsed", new g_2("percentageUsed", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("detectedTransactionId", new g_2("detectedTransactionId", "INTEGER", false, 0, null, 1));
        linkedHashMap.put("amount", new g_2("amount", "REAL", false, 0, null, 1));
        linkedHashMap.put("timestamp", new g_2("timestamp", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("isRead", new g_2("isRead", "INTEGER", true, 0, null, 1));
        linkedHashSet = new LinkedHashSet();
        linkedHashSet2 = new LinkedHashSet();
        expected = new s1.j("budget_notifications", linkedHashMap, linkedHashSet, linkedHashSet2);
        found = m1.j.M("budget_notifications", connection);
        if (!expected.equals(found)) {
            return new j0_2("budget_notifications(com.zendetro.data.entity.BudgetNotification).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        }
        linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("id", new g_2("id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("type", new g_2("type", "TEXT", true, 0, null, 1));
        linkedHashMap.put("amount", new g_2("amount", "REAL", true, 0, null, 1));
        linkedHashMap.put("category", new g_2("category", "TEXT", true, 0, null, 1));
        linkedHashMap.put("title", new g_2("title", "TEXT", true, 0, null, 1));
        linkedHashMap.put("account", new g_2("account", "TEXT", true, 0, null, 1));
        linkedHashMap.put("startDate", new g_2("startDate", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("endDate", new g_2("endDate", "INTEGER", false, 0, null, 1));
        linkedHashMap.put("frequencyType", new g_2("frequencyType", "TEXT", true, 0, null, 1));
        linkedHashMap.put("frequencyInterval", new g_2("frequencyInterval", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("notes", new g_2("notes", "TEXT", true, 0, null, 1));
        linkedHashMap.put("nextExecutionDate", new g_2("nextExecutionDate", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("isActive", new g_2("isActive", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("createdAt", new g_2("createdAt", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("lastExecutedDate", new g_2("lastExecutedDate", "INTEGER", false, 0, null, 1));
        linkedHashSet = new LinkedHashSet();
        linkedHashSet2 = new LinkedHashSet();
        expected = new s1.j("recurring_transactions", linkedHashMap, linkedHashSet, linkedHashSet2);
        found = m1.j.M("recurring_transactions", connection);
        if (!expected.equals(found)) {
            return new j0_2("recurring_transactions(com.zendetro.data.entity.RecurringTransaction).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        }
        linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("id", new g_2("id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("amount", new g_2("amount", "REAL", true, 0, null, 1));
        linkedHashMap.put("currency", new g_2("currency", "TEXT", true, 0, null, 1));
        linkedHashMap.put("direction", new g_2("direction", "TEXT", true, 0, null, 1));
        linkedHashMap.put("counterparty", new g_2("counterparty", "TEXT", false, 0, null, 1));
        linkedHashMap.put("timestamp", new g_2("timestamp", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("detectedAt", new g_2("detectedAt", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("confidenceScore", new g_2("confidenceScore", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("status", new g_2("status", "TEXT", true, 0, null, 1));
        linkedHashMap.put("rawNotificationHash", new g_2("rawNotificationHash", "TEXT", true, 0, null, 1));
        linkedHashMap.put("encryptedRawContent", new g_2("encryptedRawContent", "TEXT", true, 0, null, 1));
        linkedHashMap.put("notificationSource", new g_2("notificationSource", "TEXT", false, 0, null, 1));
        linkedHashMap.put("expiresAt", new g_2("expiresAt", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("notificationId", new g_2("notificationId", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("transactionFingerprint", new g_2("transactionFingerprint", "TEXT", true, 0, null, 1));
        linkedHashMap.put("mlConfidence", new g_2("mlConfidence", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("referenceId", new g_2("referenceId", "TEXT", false, 0, null, 1));
        linkedHashMap.put("accountMask", new g_2("accountMask", "TEXT", false, 0, null, 1));
        linkedHashMap.put("finalConfidenceScore", new g_2("finalConfidenceScore", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("decisionType", new g_2("decisionType", "TEXT", true, 0, null, 1));
        linkedHashMap.put("category", new g_2("category", "TEXT", false, 0, null, 1));
        linkedHashMap.put("account", new g_2("account", "TEXT", false, 0, null, 1));
        linkedHashSet = new LinkedHashSet();
        linkedHashSet2 = new LinkedHashSet();
        expected = new s1.j("detected_transactions", linkedHashMap, linkedHashSet, linkedHashSet2);
        found = m1.j.M("detected_transactions", connection);
        if (!expected.equals(found)) {
            return new j0_2("detected_transactions(com.zendetro.data.entity.DetectedTransaction).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        }
        linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("id", new g_2("id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("patternHash", new g_2("patternHash", "TEXT", true, 0, null, 1));
        linkedHashMap.put("patternType", new g_2("patternType", "TEXT", true, 0, null, 1));
        linkedHashMap.put("patternValue", new g_2("patternValue", "TEXT", true, 0, null, 1));
        linkedHashMap.put("confidenceBoost", new g_2("confidenceBoost", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("sampleCount", new g_2("sampleCount", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("lastSeenAt", new g_2("lastSeenAt", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("createdAt", new g_2("createdAt", "INTEGER", true, 0, null, 1));
        linkedHashSet = new LinkedHashSet();
        linkedHashSet2 = new LinkedHashSet();
        expected = new s1.j("trusted_patterns", linkedHashMap, linkedHashSet, linkedHashSet2);
        found = m1.j.M("trusted_patterns", connection);
        if (!expected.equals(found)) {
            return new j0_2("trusted_patterns(com.zendetro.data.entity.TrustedPattern).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        }
        linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("monthYear", new g_2("monthYear", "TEXT", true, 1, null, 1));
        linkedHashMap.put("totalIncome", new g_2("totalIncome", "REAL", true, 0, null, 1));
        linkedHashMap.put("totalExpense", new g_2("totalExpense", "REAL", true, 0, null, 1));
        linkedHashMap.put("netSavings", new g_2("netSavings", "REAL", true, 0, null, 1));
        linkedHashMap.put("transactionCount", new g_2("transactionCount", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("highestSpendingCategory", new g_2("highestSpendingCategory", "TEXT", true, 0, null, 1));
        linkedHashMap.put("highestSpendingAmount", new g_2("highestSpendingAmount", "REAL", true, 0, null, 1));
        linkedHashMap.put("categoryBreakdownJson", new g_2("categoryBreakdownJson", "TEXT", true, 0, null, 1));
        linkedHashMap.put("biggestExpenseAmount", new g_2("biggestExpenseAmount", "REAL", true, 0, null, 1));
        linkedHashMap.put("biggestExpenseCategory", new g_2("biggestExpenseCategory", "TEXT", true, 0, null, 1));
        linkedHashMap.put("averageSpendPerTransaction", new g_2("averageSpendPerTransaction", "REAL", true, 0, null, 1));
        linkedHashMap.put("mostActiveDay", new g_2("mostActiveDay", "TEXT", true, 0, null, 1));
        linkedHashMap.put("generatedAt", new g_2("generatedAt", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("isViewed", new g_2("isViewed", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("expiresAt", new g_2("expiresAt", "INTEGER", true, 0, null, 1));
        linkedHashSet = new LinkedHashSet();
        linkedHashSet2 = new LinkedHashSet();
        expected = new s1.j("monthly_flashbacks", linkedHashMap, linkedHashSet, linkedHashSet2);
        found = m1.j.M("monthly_flashbacks", connection);
        return !expected.equals(found) ? new j0_2("monthly_flashbacks(com.zendetro.data.entity.MonthlyFlashback).\n Expected:\n" + expected + "\n Found:\n" + found, false) : new j0_2(null, true);
    }
}
