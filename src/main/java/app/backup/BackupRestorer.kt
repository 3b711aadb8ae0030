/*
 * Replaces the app's stored data with the contents of a backup, by emptying eight tables through
 * the DAOs on backupManager.database and then inserting the backup's row lists. Every table is
 * cleared before any insert runs. Accounts and categories are inserted before recurring
 * transactions and transactions, and budgets and the remaining lists follow. A list with no rows
 * is skipped, so its table stays empty after the clear. The call suspends, so it must run from a
 * coroutine.
 */
package app.backup

import com.zendetro.data.entity.Account
import com.zendetro.data.entity.Budget
import com.zendetro.data.entity.BudgetNotification
import com.zendetro.data.entity.Category
import com.zendetro.data.entity.DetectedTransaction
import com.zendetro.data.entity.RecurringTransaction
import com.zendetro.data.entity.Transaction
import com.zendetro.data.entity.TrustedPattern

/**
 * The constructor keeps references to the lists rather than copies, so invoke writes whatever they
 * hold when it runs. Calling it again clears and refills the tables.
 */
class BackupRestorer(
    private val backupManager: BackupSerializer,
    private val accounts: ArrayList<Account>,
    private val categories: ArrayList<Category>,
    private val transactions: ArrayList<Transaction>,
    private val budgets: ArrayList<Budget>,
    private val recurringTransactions: ArrayList<RecurringTransaction>,
    private val detectedTransactions: ArrayList<DetectedTransaction>,
    private val budgetNotifications: ArrayList<BudgetNotification>,
    private val trustedPatterns: ArrayList<TrustedPattern>
) {
    /** Clears every table, then inserts the non-empty lists from the backup. */
    suspend operator fun invoke() { backupManager.database.transactionDao().deleteAll(); backupManager.database.accountDao().deleteAll(); backupManager.database.categoryDao().deleteAllCategories(); backupManager.database.budgetDao().deleteAllBudgets(); backupManager.database.recurringTransactionDao().deleteAll(); backupManager.database.detectedTransactionDao().deleteAll(); backupManager.database.budgetNotificationDao().deleteAll(); backupManager.database.trustedPatternDao().deleteAll(); if (accounts.isNotEmpty()) backupManager.database.accountDao().insertAll(accounts); if (categories.isNotEmpty()) backupManager.database.categoryDao().insertAll(categories); if (recurringTransactions.isNotEmpty()) backupManager.database.recurringTransactionDao().insertAll(recurringTransactions); if (transactions.isNotEmpty()) backupManager.database.transactionDao().insertAll(transactions); if (budgets.isNotEmpty()) backupManager.database.budgetDao().insertAll(budgets); if (detectedTransactions.isNotEmpty()) backupManager.database.detectedTransactionDao().insertAll(detectedTransactions); if (budgetNotifications.isNotEmpty()) backupManager.database.budgetNotificationDao().insertAll(budgetNotifications); if (trustedPatterns.isNotEmpty()) backupManager.database.trustedPatternDao().insertAll(trustedPatterns)
    }
}
