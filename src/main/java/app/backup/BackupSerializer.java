/*
 * Converts the app's stored data to and from one JSON backup document, and applies restored
 * settings. buildBackupJson turns a settings object and eight entity lists into a JSON object
 * holding a "preferences" object and one array per entity type. copyDataSections pulls those nine
 * sections back out of a document, the parse methods turn each section back into entities or
 * settings, and parseHeader reads a separate header object. Nullable fields are written as JSON
 * null and read back with isNull, so a key that is missing or null both come back as Java null.
 * readText loads a backup's UTF-8 text from a Uri, and applySettings writes restored settings into
 * the three preference stores the constructor creates.
 */
package app.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import app.security.PasscodeStore;

import com.zendetro.data.AppDatabase;
import com.zendetro.data.entity.Account;
import com.zendetro.data.entity.Budget;
import com.zendetro.data.entity.BudgetNotification;
import com.zendetro.data.entity.Category;
import com.zendetro.data.entity.DetectedTransaction;
import com.zendetro.data.entity.RecurringTransaction;
import com.zendetro.data.entity.Transaction;
import com.zendetro.data.entity.TrustedPattern;
import com.zendetro.ui.settings.BackupRestoreActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the activity, the database and three preference stores. The static methods receive an
 * instance as their first argument, so they can be called without binding to a particular
 * serializer.
 */
public final class BackupSerializer {
    /**
     * Context for the content resolver in readText and the package manager in getAppVersionInfo.
     */
    public final BackupRestoreActivity activity;

    public final AppDatabase database;

    /**
     * applySettings writes the onboarding and notification-reminder flags here.
     */
    public final PasscodeStore onboardingPrefs;

    /**
     * applySettings writes the auto-detection flag here.
     */
    public final PasscodeStore detectionPrefs;

    /**
     * applySettings writes the passcode and biometric flags, the passcode hash and the lockout
     * counters here.
     */
    public final PasscodeStore securityPrefs;

    /**
     * Both switch branches assign identical values, so every value of variant produces the same
     * state: the shared database from AppDatabase.getDatabase and three PasscodeStore instances
     * built with the arguments 1, 0 and none.
     */
    public BackupSerializer(BackupRestoreActivity backupRestoreActivity, int variant) {
        switch (variant) {
            case 1:
                this.activity = backupRestoreActivity;
                this.database = AppDatabase.getDatabase(backupRestoreActivity);
                this.onboardingPrefs = new PasscodeStore(backupRestoreActivity, 1);
                this.detectionPrefs = new PasscodeStore(backupRestoreActivity, 0);
                this.securityPrefs = new PasscodeStore(backupRestoreActivity);
                return;
            default:
                this.activity = backupRestoreActivity;
                this.database = AppDatabase.getDatabase(backupRestoreActivity);
                this.onboardingPrefs = new PasscodeStore(backupRestoreActivity, 1);
                this.detectionPrefs = new PasscodeStore(backupRestoreActivity, 0);
                this.securityPrefs = new PasscodeStore(backupRestoreActivity);
                return;
        }
    }

    /**
     * Each list is iterated in its given order and cast element by element, so an element of the
     * wrong class throws ClassCastException. Each entity becomes one JSON object whose keys match
     * the ones its parse method reads. An empty list gives an empty array, never a missing key, so
     * copyDataSections finds all nine sections.
     */
    public static final JSONObject buildBackupJson(BackupSerializer backupSerializer, BackupSettings backupSettings, List transactions, List accounts, List categories, List budgets, List recurringTransactions, List detectedTransactions, List budgetNotifications, List trustedPatterns) throws JSONException {
        JSONObject backupJson = new JSONObject();
        // The settings go through preferencesToJson, which parseSettings reverses on restore.
        backupJson.put("preferences", preferencesToJson(backupSettings));
        JSONArray transactionsArray = new JSONArray();
        Iterator transactionIterator = transactions.iterator();
        while (transactionIterator.hasNext()) {
            Transaction transaction = (Transaction) transactionIterator.next();
            JSONObject transactionJson = new JSONObject();
            transactionJson.put("id", transaction.getId());
            transactionJson.put("amount", transaction.getAmount());
            transactionJson.put("type", transaction.getType());
            transactionJson.put("category", transaction.getCategory());
            transactionJson.put("account", transaction.getAccount());
            // JSONObject.put with a null value removes the key instead of storing it. Nullable
            // fields are therefore swapped for JSONObject.NULL, which keeps the key with an
            // explicit null. Every nullable field below follows the same pattern.
            Object toAccount = transaction.getToAccount();
            if (toAccount == null) {
                toAccount = JSONObject.NULL;
            }
            transactionJson.put("toAccount", toAccount);
            transactionJson.put("notes", transaction.getNotes());
            transactionJson.put("date", transaction.getDate());
            transactionJson.put("createdAt", transaction.getCreatedAt());
            Object recurringSourceId = transaction.getRecurringSourceId();
            if (recurringSourceId == null) {
                recurringSourceId = JSONObject.NULL;
            }
            transactionJson.put("recurringSourceId", recurringSourceId);
            transactionsArray.put(transactionJson);
        }
        backupJson.put("transactions", transactionsArray);
        JSONArray accountsArray = new JSONArray();
        Iterator accountIterator = accounts.iterator();
        while (accountIterator.hasNext()) {
            Account account = (Account) accountIterator.next();
            JSONObject accountJson = new JSONObject();
            accountJson.put("id", account.getId());
            accountJson.put("name", account.getName());
            accountJson.put("balance", account.getBalance());
            accountJson.put("iconResName", account.getIconResName());
            accountJson.put("iconColor", account.getIconColor());
            accountJson.put("isDefault", account.isDefault());
            accountJson.put("createdAt", account.getCreatedAt());
            accountsArray.put(accountJson);
        }
        backupJson.put("accounts", accountsArray);
        JSONArray categoriesArray = new JSONArray();
        Iterator categoryIterator = categories.iterator();
        while (categoryIterator.hasNext()) {
            Category category = (Category) categoryIterator.next();
            JSONObject categoryJson = new JSONObject();
            categoryJson.put("id", category.getId());
            categoryJson.put("name", category.getName());
            categoryJson.put("type", category.getType());
            categoryJson.put("iconName", category.getIconName());
            categoryJson.put("isDefault", category.isDefault());
            categoryJson.put("createdAt", category.getCreatedAt());
            categoriesArray.put(categoryJson);
        }
        backupJson.put("categories", categoriesArray);
        JSONArray budgetsArray = new JSONArray();
        Iterator budgetIterator = budgets.iterator();
        while (budgetIterator.hasNext()) {
            Budget budget = (Budget) budgetIterator.next();
            JSONObject budgetJson = new JSONObject();
            budgetJson.put("id", budget.getId());
            budgetJson.put("category", budget.getCategory());
            budgetJson.put("limit", budget.getLimit());
            budgetJson.put("month", budget.getMonth());
            budgetJson.put("year", budget.getYear());
            budgetJson.put("createdAt", budget.getCreatedAt());
            budgetsArray.put(budgetJson);
        }
        backupJson.put("budgets", budgetsArray);
        JSONArray recurringArray = new JSONArray();
        Iterator recurringIterator = recurringTransactions.iterator();
        while (recurringIterator.hasNext()) {
            RecurringTransaction recurringTransaction = (RecurringTransaction) recurringIterator.next();
            JSONObject recurringJson = new JSONObject();
            recurringJson.put("id", recurringTransaction.getId());
            recurringJson.put("type", recurringTransaction.getType());
            recurringJson.put("amount", recurringTransaction.getAmount());
            recurringJson.put("category", recurringTransaction.getCategory());
            recurringJson.put("title", recurringTransaction.getTitle());
            recurringJson.put("account", recurringTransaction.getAccount());
            recurringJson.put("startDate", recurringTransaction.getStartDate());
            Object endDate = recurringTransaction.getEndDate();
            if (endDate == null) {
                endDate = JSONObject.NULL;
            }
            recurringJson.put("endDate", endDate);
            recurringJson.put("frequencyType", recurringTransaction.getFrequencyType());
            recurringJson.put("frequencyInterval", recurringTransaction.getFrequencyInterval());
            recurringJson.put("notes", recurringTransaction.getNotes());
            recurringJson.put("nextExecutionDate", recurringTransaction.getNextExecutionDate());
            recurringJson.put("isActive", recurringTransaction.isActive());
            recurringJson.put("createdAt", recurringTransaction.getCreatedAt());
            Object lastExecutedDate = recurringTransaction.getLastExecutedDate();
            if (lastExecutedDate == null) {
                lastExecutedDate = JSONObject.NULL;
            }
            recurringJson.put("lastExecutedDate", lastExecutedDate);
            recurringArray.put(recurringJson);
        }
        backupJson.put("recurringTransactions", recurringArray);
        JSONArray detectedArray = new JSONArray();
        Iterator detectedIterator = detectedTransactions.iterator();
        while (detectedIterator.hasNext()) {
            DetectedTransaction detectedTransaction = (DetectedTransaction) detectedIterator.next();
            JSONObject detectedJson = new JSONObject();
            detectedJson.put("id", detectedTransaction.getId());
            detectedJson.put("amount", detectedTransaction.getAmount());
            detectedJson.put("currency", detectedTransaction.getCurrency());
            detectedJson.put("direction", detectedTransaction.getDirection());
            Object counterparty = detectedTransaction.getCounterparty();
            if (counterparty == null) {
                counterparty = JSONObject.NULL;
            }
            detectedJson.put("counterparty", counterparty);
            detectedJson.put("timestamp", detectedTransaction.getTimestamp());
            detectedJson.put("detectedAt", detectedTransaction.getDetectedAt());
            detectedJson.put("confidenceScore", detectedTransaction.getConfidenceScore());
            detectedJson.put("status", detectedTransaction.getStatus());
            detectedJson.put("rawNotificationHash", detectedTransaction.getRawNotificationHash());
            // The stored encrypted content is copied as the entity returns it, and
            // parseDetectedTransactions requires this key.
            detectedJson.put("encryptedRawContent", detectedTransaction.getEncryptedRawContent());
            Object notificationSource = detectedTransaction.getNotificationSource();
            if (notificationSource == null) {
                notificationSource = JSONObject.NULL;
            }
            detectedJson.put("notificationSource", notificationSource);
            detectedJson.put("expiresAt", detectedTransaction.getExpiresAt());
            detectedJson.put("notificationId", detectedTransaction.getNotificationId());
            detectedJson.put("transactionFingerprint", detectedTransaction.getTransactionFingerprint());
            detectedJson.put("mlConfidence", detectedTransaction.getMlConfidence());
            Object referenceId = detectedTransaction.getReferenceId();
            if (referenceId == null) {
                referenceId = JSONObject.NULL;
            }
            detectedJson.put("referenceId", referenceId);
            Object accountMask = detectedTransaction.getAccountMask();
            if (accountMask == null) {
                accountMask = JSONObject.NULL;
            }
            detectedJson.put("accountMask", accountMask);
            detectedJson.put("finalConfidenceScore", detectedTransaction.getFinalConfidenceScore());
            detectedJson.put("decisionType", detectedTransaction.getDecisionType());
            Object category = detectedTransaction.getCategory();
            if (category == null) {
                category = JSONObject.NULL;
            }
            detectedJson.put("category", category);
            Object account = detectedTransaction.getAccount();
            if (account == null) {
                account = JSONObject.NULL;
            }
            detectedJson.put("account", account);
            detectedArray.put(detectedJson);
        }
        backupJson.put("detectedTransactions", detectedArray);
        JSONArray notificationsArray = new JSONArray();
        Iterator notificationIterator = budgetNotifications.iterator();
        while (notificationIterator.hasNext()) {
            BudgetNotification budgetNotification = (BudgetNotification) notificationIterator.next();
            JSONObject notificationJson = new JSONObject();
            notificationJson.put("id", budgetNotification.getId());
            notificationJson.put("type", budgetNotification.getType());
            notificationJson.put("category", budgetNotification.getCategory());
            notificationJson.put("message", budgetNotification.getMessage());
            notificationJson.put("percentageUsed", budgetNotification.getPercentageUsed());
            Object detectedTransactionId = budgetNotification.getDetectedTransactionId();
            if (detectedTransactionId == null) {
                detectedTransactionId = JSONObject.NULL;
            }
            notificationJson.put("detectedTransactionId", detectedTransactionId);
            Object amount = budgetNotification.getAmount();
            if (amount == null) {
                amount = JSONObject.NULL;
            }
            notificationJson.put("amount", amount);
            notificationJson.put("timestamp", budgetNotification.getTimestamp());
            notificationJson.put("isRead", budgetNotification.isRead());
            notificationsArray.put(notificationJson);
        }
        backupJson.put("budgetNotifications", notificationsArray);
        JSONArray patternsArray = new JSONArray();
        // A typed for-each with an unchecked cast; it behaves like the iterator loops above and
        // fails the same way on a foreign element.
        for (TrustedPattern trustedPattern : (List<TrustedPattern>) trustedPatterns) {
            JSONObject patternJson = new JSONObject();
            patternJson.put("id", trustedPattern.getId());
            patternJson.put("patternHash", trustedPattern.getPatternHash());
            patternJson.put("patternType", trustedPattern.getPatternType());
            patternJson.put("patternValue", trustedPattern.getPatternValue());
            patternJson.put("confidenceBoost", trustedPattern.getConfidenceBoost());
            patternJson.put("sampleCount", trustedPattern.getSampleCount());
            patternJson.put("lastSeenAt", trustedPattern.getLastSeenAt());
            patternJson.put("createdAt", trustedPattern.getCreatedAt());
            patternsArray.put(patternJson);
        }
        backupJson.put("trustedPatterns", patternsArray);
        return backupJson;
    }

    /**
     * getJSONObject and getJSONArray throw JSONException when a key is missing or has the wrong
     * type, so a document lacking any of the nine sections fails here before anything is parsed.
     * The returned object holds the same section instances as backupJson, not copies, so changes
     * to one show in the other.
     */
    public static final JSONObject copyDataSections(BackupSerializer backupSerializer, JSONObject backupJson) throws JSONException {
        JSONObject sections = new JSONObject();
        sections.put("preferences", backupJson.getJSONObject("preferences"));
        sections.put("transactions", backupJson.getJSONArray("transactions"));
        sections.put("accounts", backupJson.getJSONArray("accounts"));
        sections.put("categories", backupJson.getJSONArray("categories"));
        sections.put("budgets", backupJson.getJSONArray("budgets"));
        sections.put("recurringTransactions", backupJson.getJSONArray("recurringTransactions"));
        sections.put("detectedTransactions", backupJson.getJSONArray("detectedTransactions"));
        sections.put("budgetNotifications", backupJson.getJSONArray("budgetNotifications"));
        sections.put("trustedPatterns", backupJson.getJSONArray("trustedPatterns"));
        return sections;
    }

    /**
     * Reads this app's own package info. Any failure, such as a missing package, gives the pair
     * "1.0" and 1 instead of an exception.
     */
    public static final AppVersionInfo getAppVersionInfo(BackupSerializer backupSerializer) {
        Context context = backupSerializer.activity;
        try {
            PackageInfo packageInfo;
            // From API 33 the flags are passed as PackageInfoFlags; older releases use the int
            // overload.
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
            } else {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }
            String versionName = packageInfo.versionName;
            // versionName can be null in the package info, so "1.0" takes its place.
            String name = versionName == null ? "1.0" : versionName;
            // getLongVersionCode puts versionCodeMajor in the high 32 bits, and the int cast keeps
            // only the low 32 bits, which hold versionCode. For example, major 1 and code 5 give
            // 4294967301, which casts to 5.
            int versionCode = (int) packageInfo.getLongVersionCode();
            return new AppVersionInfo(name, versionCode);
        } catch (Exception unused) {
            return new AppVersionInfo("1.0", 1);
        }
    }

    /**
     * id, name, balance and createdAt are required, and a missing one throws JSONException for the
     * whole array. For example, {"id":3,"name":"Cash","balance":10.5,"createdAt":1} becomes an
     * Account with icon "ic_account_cash", color "#E3F2FD" and isDefault false.
     */
    public static final ArrayList<Account> parseAccounts(BackupSerializer backupSerializer, JSONArray jsonArray) throws JSONException {
        ArrayList result = new ArrayList(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            long id = item.getLong("id");
            String name = item.getString("name");
            double balance = item.getDouble("balance");
            String iconResName = item.optString("iconResName", "ic_account_cash");
            String iconColor = item.optString("iconColor", "#E3F2FD");
            result.add(new Account(id, name, balance, iconResName, iconColor, item.optBoolean("isDefault", false), item.getLong("createdAt")));
        }
        return result;
    }

    /**
     * Required keys are id, type, amount, category, title, account, startDate, frequencyType,
     * nextExecutionDate and createdAt. When absent, frequencyInterval defaults to 1, notes to ""
     * and isActive to true.
     */
    public static final ArrayList<RecurringTransaction> parseRecurringTransactions(BackupSerializer backupSerializer, JSONArray jsonArray) throws JSONException {
        ArrayList result = new ArrayList(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            long id = item.getLong("id");
            String type = item.getString("type");
            double amount = item.getDouble("amount");
            String category = item.getString("category");
            String title = item.getString("title");
            String account = item.getString("account");
            long startDate = item.getLong("startDate");
            // isNull is true both for a missing key and for JSON null, so endDate and
            // lastExecutedDate are null in either case and hold a boxed Long otherwise.
            result.add(new RecurringTransaction(id, type, amount, category, title, account, startDate, item.isNull("endDate") ? null : Long.valueOf(item.optLong("endDate")), item.getString("frequencyType"), item.optInt("frequencyInterval", 1), item.optString("notes", ""), item.getLong("nextExecutionDate"), item.optBoolean("isActive", true), item.getLong("createdAt"), item.isNull("lastExecutedDate") ? null : Long.valueOf(item.optLong("lastExecutedDate"))));
        }
        return result;
    }

    /**
     * Besides id and amount, the required keys are direction, timestamp, detectedAt,
     * confidenceScore, status, rawNotificationHash, encryptedRawContent and expiresAt. The other
     * fields fall back to defaults or null, so objects that lack the newer fields can still be
     * parsed.
     */
    public static final ArrayList<DetectedTransaction> parseDetectedTransactions(BackupSerializer backupSerializer, JSONArray jsonArray) throws JSONException {
        ArrayList result = new ArrayList(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            long id = item.getLong("id");
            double amount = item.getDouble("amount");
            // When currency is absent, the escaped currency symbol is used; parseHeader uses the
            // same default for baseCurrency.
            String currency = item.optString("currency", "\u20b9");
            String direction = item.getString("direction");
            // optString is reached only after isNull returned false, so it returns the value
            // itself and never its "" fallback.
            String counterparty = item.isNull("counterparty") ? null : item.optString("counterparty");
            long timestamp = item.getLong("timestamp");
            long detectedAt = item.getLong("detectedAt");
            int confidenceScore = item.getInt("confidenceScore");
            String status = item.getString("status");
            String rawNotificationHash = item.getString("rawNotificationHash");
            String encryptedRawContent = item.getString("encryptedRawContent");
            String notificationSource = item.isNull("notificationSource") ? null : item.optString("notificationSource");
            long expiresAt = item.getLong("expiresAt");
            int notificationId = item.optInt("notificationId", 0);
            String transactionFingerprint = item.optString("transactionFingerprint", "");
            // Defaults when absent: notificationId, mlConfidence and finalConfidenceScore are 0,
            // transactionFingerprint is "", and decisionType is "ASK_USER". referenceId,
            // accountMask, category and account become null when they are missing or null.
            result.add(new DetectedTransaction(id, amount, currency, direction, counterparty, timestamp, detectedAt, confidenceScore, status, rawNotificationHash, encryptedRawContent, notificationSource, expiresAt, notificationId, transactionFingerprint, item.optInt("mlConfidence", 0), item.isNull("referenceId") ? null : item.optString("referenceId"), item.isNull("accountMask") ? null : item.optString("accountMask"), item.optInt("finalConfidenceScore", 0), item.optString("decisionType", "ASK_USER"), item.isNull("category") ? null : item.optString("category"), item.isNull("account") ? null : item.optString("account")));
        }
        return result;
    }

    /**
     * id, type, category, message and timestamp are required; percentageUsed defaults to 0 and
     * isRead to false.
     */
    public static final ArrayList<BudgetNotification> parseBudgetNotifications(BackupSerializer backupSerializer, JSONArray jsonArray) throws JSONException {
        ArrayList result = new ArrayList(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            long id = item.getLong("id");
            String type = item.getString("type");
            String category = item.getString("category");
            String message = item.getString("message");
            int percentageUsed = item.optInt("percentageUsed", 0);
            // Both optional numbers stay boxed so null can survive the round trip; buildBackupJson
            // wrote them as JSON null when they were absent.
            Long detectedTransactionId = item.isNull("detectedTransactionId") ? null : Long.valueOf(item.optLong("detectedTransactionId"));
            Double amount = item.isNull("amount") ? null : Double.valueOf(item.optDouble("amount"));
            long timestamp = item.getLong("timestamp");
            result.add(new BudgetNotification(id, type, category, message, percentageUsed, detectedTransactionId, amount, timestamp, item.optBoolean("isRead", false)));
        }
        return result;
    }

    /**
     * Every field is required, and a backup budget with no month or year throws JSONException.
     */
    public static final ArrayList<Budget> parseBudgets(BackupSerializer backupSerializer, JSONArray jsonArray) throws JSONException {
        ArrayList result = new ArrayList(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            long id = item.getLong("id");
            String category = item.getString("category");
            double limit = item.getDouble("limit");
            int month = item.getInt("month");
            int year = item.getInt("year");
            result.add(new Budget(id, category, limit, month, year, item.getLong("createdAt")));
        }
        return result;
    }

    /**
     * iconName defaults to "ic_category_other" and isDefault to false; the other fields are
     * required.
     */
    public static final ArrayList<Category> parseCategories(BackupSerializer backupSerializer, JSONArray jsonArray) throws JSONException {
        ArrayList result = new ArrayList(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            long id = item.getLong("id");
            String name = item.getString("name");
            String type = item.getString("type");
            String iconName = item.optString("iconName", "ic_category_other");
            result.add(new Category(id, name, type, iconName, item.optBoolean("isDefault", false), item.getLong("createdAt")));
        }
        return result;
    }

    /**
     * The header keys are formatVersion, schemaVersion, appVersion, appVersionCode,
     * backupTimestamp and checksum, all required. baseCurrency and deviceInfo are optional.
     */
    public static final BackupHeader parseHeader(BackupSerializer backupSerializer, JSONObject jsonObject) {
        try {
            int formatVersion = jsonObject.getInt("formatVersion");
            int schemaVersion = jsonObject.getInt("schemaVersion");
            String appVersion = jsonObject.getString("appVersion");
            int appVersionCode = jsonObject.getInt("appVersionCode");
            long backupTimestamp = jsonObject.getLong("backupTimestamp");
            String baseCurrency = jsonObject.optString("baseCurrency", "\u20b9");
            String deviceInfo = jsonObject.optString("deviceInfo", "Unknown");
            String checksum = jsonObject.getString("checksum");
            return new BackupHeader(formatVersion, schemaVersion, appVersion, appVersionCode, backupTimestamp, baseCurrency, deviceInfo, checksum);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Every flag defaults to false when absent, so an empty preferences object turns all settings
     * off. passcodeHash is null when its key is missing or is the JSON null that preferencesToJson
     * writes for a null hash.
     */
    public static final BackupSettings parseSettings(BackupSerializer backupSerializer, JSONObject jsonObject) throws JSONException {
        return new BackupSettings(jsonObject.optBoolean("isOnboardingCompleted", false), jsonObject.optBoolean("isNotificationReminderEnabled", false), jsonObject.optBoolean("isAutoDetectionEnabled", false), jsonObject.optBoolean("isPasscodeEnabled", false), jsonObject.isNull("passcodeHash") ? null : jsonObject.getString("passcodeHash"), jsonObject.optBoolean("isBiometricEnabled", false));
    }

    /**
     * id, amount, type, category, account, date and createdAt are required. notes defaults to "",
     * and toAccount and recurringSourceId become null when missing or null.
     */
    public static final ArrayList<Transaction> parseTransactions(BackupSerializer backupSerializer, JSONArray jsonArray) throws JSONException {
        ArrayList result = new ArrayList(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            long id = item.getLong("id");
            double amount = item.getDouble("amount");
            String type = item.getString("type");
            String category = item.getString("category");
            String account = item.getString("account");
            String toAccount = item.isNull("toAccount") ? null : item.optString("toAccount");
            String notes = item.optString("notes", "");
            result.add(new Transaction(id, amount, type, category, account, toAccount, notes, item.getLong("date"), item.getLong("createdAt"), item.isNull("recurringSourceId") ? null : Long.valueOf(item.optLong("recurringSourceId"))));
        }
        return result;
    }

    public static final ArrayList<TrustedPattern> parseTrustedPatterns(BackupSerializer backupSerializer, JSONArray jsonArray) throws JSONException {
        ArrayList result = new ArrayList(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            long id = item.getLong("id");
            String patternHash = item.getString("patternHash");
            String patternType = item.getString("patternType");
            String patternValue = item.getString("patternValue");
            // confidenceBoost is required, unlike most counters here, and sampleCount defaults to
            // 1.
            result.add(new TrustedPattern(id, patternHash, patternType, patternValue, item.getInt("confidenceBoost"), item.optInt("sampleCount", 1), item.getLong("lastSeenAt"), item.getLong("createdAt")));
        }
        return result;
    }

    /**
     * Returns the whole file as text, or null on any failure; callers see no exception.
     */
    public static final String readText(BackupSerializer backupSerializer, Uri uri) {
        InputStream inputStream;
        try {
            inputStream = backupSerializer.activity.getContentResolver().openInputStream(uri);
            // openInputStream can return null, for example for a provider that yields nothing, and
            // that case is treated like a failed open.
            if (inputStream == null) {
                return null;
            }
        } catch (Exception unused) {
            return null;
        }
        String content;
        try {
            // The text is always decoded as UTF-8, whatever the file was written with.
            Charset charset = StandardCharsets.UTF_8;
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
            StringWriter writer = new StringWriter();
            char[] buffer = new char[8192];
            // read returns -1 at end of stream, so the loop stops there. Each pass copies only the
            // number of chars actually read, so stale data left in the buffer from a longer
            // earlier read is never written.
            for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                writer.write(buffer, 0, read);
            }
            content = writer.toString();
        } catch (Throwable error) {
            // Close the stream, then give up on this file
            try {
                inputStream.close();
            } catch (Exception unused) {
            }
            return null;
        }
        // The text is returned only if this final close succeeds; a close failure yields null even
        // after a complete read.
        try {
            inputStream.close();
            return content;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Each restored flag goes to the store named for it. onboarding_completed and
     * notification_reminder_enabled go to onboardingPrefs, auto_detection_enabled goes to
     * detectionPrefs, and the passcode, biometric and lockout keys go to securityPrefs.
     */
    public static final void applySettings(BackupSerializer backupSerializer, BackupSettings backupSettings) {
        PasscodeStore onboardingPrefs = backupSerializer.onboardingPrefs;
        boolean onboardingCompleted = backupSettings.isOnboardingCompleted;
        // Each apply is its own asynchronous edit; only the security edit below uses commit.
        onboardingPrefs.prefs.edit().putBoolean("onboarding_completed", onboardingCompleted).apply();
        boolean reminderEnabled = backupSettings.isNotificationReminderEnabled;
        onboardingPrefs.prefs.edit().putBoolean("notification_reminder_enabled", reminderEnabled).apply();
        PasscodeStore detectionPrefs = backupSerializer.detectionPrefs;
        boolean autoDetectionEnabled = backupSettings.isAutoDetectionEnabled;
        detectionPrefs.prefs.edit().putBoolean("auto_detection_enabled", autoDetectionEnabled).apply();
        PasscodeStore securityPrefs = backupSerializer.securityPrefs;
        boolean passcodeEnabled = backupSettings.isPasscodeEnabled;
        String passcodeHash = backupSettings.passcodeHash;
        // Backups leave the passcode's hash out: a passcode that was on stays as set on this device, if it has one
        if (passcodeEnabled && passcodeHash == null) {
            // Worked cases: if the device holds a hash and its store reports the passcode enabled,
            // the passcode stays enabled with that local hash. If the device has no hash,
            // passcodeEnabled drops to false and the hash key is removed below.
            passcodeHash = securityPrefs.prefs.getString("passcode_hash", null);
            passcodeEnabled = passcodeHash != null && securityPrefs.isPasscodeEnabled();
        }
        boolean biometricEnabled = backupSettings.isBiometricEnabled;
        // The two flags and the hash change go into one editor, so they are saved together.
        SharedPreferences.Editor editor = securityPrefs.prefs.edit().putBoolean("passcode_enabled", passcodeEnabled)
                .putBoolean("biometric_enabled", biometricEnabled);
        // A hash is kept only while the passcode is enabled. A backup with isPasscodeEnabled false
        // but a hash present still removes passcode_hash.
        if (passcodeEnabled && passcodeHash != null) {
            editor.putString("passcode_hash", passcodeHash);
        } else {
            editor.remove("passcode_hash");
        }
        // commit writes synchronously before returning, unlike the apply calls, so the passcode
        // state is saved by the time the lockout reset runs.
        editor.commit();
        // A restored passcode starts with a clean lockout state
        SharedPreferences securityPreferences = securityPrefs.prefs;
        // Both counters are reset even when the passcode ends up disabled.
        securityPreferences.edit().putInt("failed_attempts", 0).apply();
        securityPreferences.edit().putLong("lockout_end_time", 0L).apply();
    }

    /**
     * Writes the six settings under the same keys that parseSettings reads, so the two form a
     * round trip.
     */
    public static JSONObject preferencesToJson(BackupSettings backupSettings) throws JSONException {
        JSONObject preferencesJson = new JSONObject();
        preferencesJson.put("isOnboardingCompleted", backupSettings.isOnboardingCompleted);
        preferencesJson.put("isNotificationReminderEnabled", backupSettings.isNotificationReminderEnabled);
        preferencesJson.put("isAutoDetectionEnabled", backupSettings.isAutoDetectionEnabled);
        preferencesJson.put("isPasscodeEnabled", backupSettings.isPasscodeEnabled);
        String passcodeHash = backupSettings.passcodeHash;
        // A null hash is stored as JSONObject.NULL so the key stays present; parseSettings reads
        // it back as null through isNull.
        preferencesJson.put("passcodeHash", passcodeHash == null ? JSONObject.NULL : passcodeHash);
        preferencesJson.put("isBiometricEnabled", backupSettings.isBiometricEnabled);
        return preferencesJson;
    }
}
