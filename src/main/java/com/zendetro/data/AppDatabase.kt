/*
 * Declares the Room database over nine entity tables and hands out one shared instance.
 * getDatabase builds it lazily on the application context with a callback attached. The
 * companion's default lists feed three seeding functions: one full insert of accounts and
 * categories, and two top-ups that refill accounts or categories only when their table is empty.
 */
package com.zendetro.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.background.AppDatabaseCallback
import com.zendetro.data.dao.AccountDao
import com.zendetro.data.dao.BudgetDao
import com.zendetro.data.dao.BudgetNotificationDao
import com.zendetro.data.dao.CategoryDao
import com.zendetro.data.dao.DetectedTransactionDao
import com.zendetro.data.dao.MonthlyFlashbackDao
import com.zendetro.data.dao.RecurringTransactionDao
import com.zendetro.data.dao.TransactionDao
import com.zendetro.data.dao.TrustedPatternDao
import com.zendetro.data.entity.Account
import com.zendetro.data.entity.Budget
import com.zendetro.data.entity.BudgetNotification
import com.zendetro.data.entity.Category
import com.zendetro.data.entity.DetectedTransaction
import com.zendetro.data.entity.MonthlyFlashback
import com.zendetro.data.entity.RecurringTransaction
import com.zendetro.data.entity.Transaction
import com.zendetro.data.entity.TrustedPattern

/**
 * Version 23 must equal AppDatabase_Impl.VERSION, and with exportSchema set to false no schema
 * file is written.
 */
@Database(
    entities = [Transaction::class, Account::class, Budget::class, Category::class, BudgetNotification::class,
        RecurringTransaction::class, DetectedTransaction::class, TrustedPattern::class, MonthlyFlashback::class],
    version = 23,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun transactionDao(): TransactionDao
    abstract fun accountDao(): AccountDao
    abstract fun budgetDao(): BudgetDao
    abstract fun categoryDao(): CategoryDao
    abstract fun budgetNotificationDao(): BudgetNotificationDao
    abstract fun recurringTransactionDao(): RecurringTransactionDao
    abstract fun detectedTransactionDao(): DetectedTransactionDao
    abstract fun trustedPatternDao(): TrustedPatternDao
    abstract fun monthlyFlashbackDao(): MonthlyFlashbackDao

    companion object {
        @JvmField
        @Volatile
        var instance: AppDatabase? = null

        /**
         * The fast path returns an existing instance without locking. Inside synchronized, the
         * second check stops two threads that both saw null from building two databases, and
         * applicationContext keeps the singleton from holding an activity.
         */
        @JvmStatic
        fun getDatabase(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "zendetro_database")
                .addCallback(AppDatabaseCallback())
                .build()
                .also { instance = it }
        }

        /**
         * Arguments are positional: id 0, name, balance 0.0, icon key, colour and a true flag.
         * Every seeding call reuses these same three objects.
         */
        val defaultAccounts: List<Account> = listOf(
            Account(0L, "Cash", 0.0, "ic_account_cash", "#10B981", true),
            Account(0L, "Bank", 0.0, "ic_account_bank", "#3B82F6", true),
            Account(0L, "Savings", 0.0, "ic_account_savings", "#64B5F6", true)
        )

        // The names offered by the category pickers, with their ic_category_* icons
        val defaultExpenseCategories: List<Category> = listOf(
            "Food" to "food", "Transport" to "transport", "Shopping" to "shopping", "Bills" to "bills",
            "Entertainment" to "entertainment", "Health" to "health", "Car" to "car", "Movie" to "movie",
            "Tax" to "tax", "Study" to "study", "Phone" to "phone", "Rent" to "rent", "Social" to "social",
            "Play" to "play", "Gym" to "gym", "Clothes" to "cloths", "Other" to "other"
        ).map { Category(name = it.first, type = "EXPENSE", iconName = "ic_category_" + it.second, isDefault = true) }

        /**
         * Each pair becomes a Category named by its first part, with the icon key "ic_category_"
         * plus its second part, so "Investment" to "invest" gives ic_category_invest. There are 19
         * income entries against 17 expense ones, and Other is in both lists under different
         * types.
         */
        val defaultIncomeCategories: List<Category> = listOf(
            "Salary" to "salary", "Freelance" to "freelance", "Investment" to "invest", "Gift" to "gift",
            "Business Income" to "business", "Bonus" to "bonus", "Commission" to "commission",
            "Interest Earned" to "interest", "Rental Income" to "rental", "Dividends" to "dividends",
            "Refund / Cashback" to "refund", "Awards / Prizes" to "awards", "Side Hustle" to "sidehustle",
            "Selling Assets" to "selling", "Royalties" to "royalties", "Pension" to "pension",
            "Grants / Scholarships" to "grants", "Incentives" to "incentives", "Other" to "other"
        ).map { Category(name = it.first, type = "INCOME", iconName = "ic_category_" + it.second, isDefault = true) }

        // Seeds the default accounts and both category lists (run when the database is created)
        @JvmStatic
        suspend fun populateData(database: AppDatabase) {
            // Inserts row by row in list order: three accounts, then 17 expense and 19 income
            // categories, 39 inserts in all.
            for (account in defaultAccounts) {
                database.accountDao().insert(account)
            }
            for (category in defaultExpenseCategories) {
                database.categoryDao().insert(category)
            }
            for (category in defaultIncomeCategories) {
                database.categoryDao().insert(category)
            }
        }

        // Puts the default accounts back when none is left (run on every open)
        @JvmStatic
        suspend fun seedInitialData(database: AppDatabase) {
            // Only an empty table is refilled, so deleting one default account while others remain
            // brings nothing back.
            if (database.accountDao().getAccountCount() == 0) {
                database.accountDao().insertAll(defaultAccounts)
            }
        }

        // Puts the default categories back when none is left (run on every open)
        @JvmStatic
        suspend fun seedRemainingData(database: AppDatabase) {
            if (database.categoryDao().getCategoryCount() == 0) {
                // The two lists are joined into one 36-item list and inserted in a single call.
                database.categoryDao().insertAll(defaultExpenseCategories + defaultIncomeCategories)
            }
        }
    }
}
