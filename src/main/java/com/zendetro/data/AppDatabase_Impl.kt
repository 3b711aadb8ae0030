/*
 * Implements AppDatabase for Room. Each DAO is built on first use through DaoProvider and then
 * reused, opening is handed to AppDatabaseOpenCallback, and the same nine table names go to the
 * invalidation tracker and to clearAllTables. No auto-migrations are registered, and each DAO's
 * required type converters are reported to Room.
 */
package com.zendetro.`data`

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.background.AppDatabaseOpenCallback
import app.background.DaoProvider
import com.zendetro.`data`.dao.AccountDao
import com.zendetro.`data`.dao.AccountDao_Impl
import com.zendetro.`data`.dao.BudgetDao
import com.zendetro.`data`.dao.BudgetDao_Impl
import com.zendetro.`data`.dao.BudgetNotificationDao
import com.zendetro.`data`.dao.BudgetNotificationDao_Impl
import com.zendetro.`data`.dao.CategoryDao
import com.zendetro.`data`.dao.CategoryDao_Impl
import com.zendetro.`data`.dao.DetectedTransactionDao
import com.zendetro.`data`.dao.DetectedTransactionDao_Impl
import com.zendetro.`data`.dao.MonthlyFlashbackDao
import com.zendetro.`data`.dao.MonthlyFlashbackDao_Impl
import com.zendetro.`data`.dao.RecurringTransactionDao
import com.zendetro.`data`.dao.RecurringTransactionDao_Impl
import com.zendetro.`data`.dao.TransactionDao
import com.zendetro.`data`.dao.TransactionDao_Impl
import com.zendetro.`data`.dao.TrustedPatternDao
import com.zendetro.`data`.dao.TrustedPatternDao_Impl
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * The index given to DaoProvider goes with the cast type, from 0 for transactions to 8 for
   * monthly flashbacks. lazy in its default synchronized mode builds each DAO once, so every call
   * gets the same object.
   */
  private val _transactionDao: Lazy<TransactionDao> = lazy { DaoProvider(this, 0).invoke() as TransactionDao }

  private val _accountDao: Lazy<AccountDao> = lazy { DaoProvider(this, 1).invoke() as AccountDao }

  private val _budgetDao: Lazy<BudgetDao> = lazy { DaoProvider(this, 2).invoke() as BudgetDao }

  private val _categoryDao: Lazy<CategoryDao> = lazy { DaoProvider(this, 3).invoke() as CategoryDao }

  private val _budgetNotificationDao: Lazy<BudgetNotificationDao> = lazy { DaoProvider(this, 4).invoke() as BudgetNotificationDao }

  private val _recurringTransactionDao: Lazy<RecurringTransactionDao> = lazy { DaoProvider(this, 5).invoke() as RecurringTransactionDao }

  private val _detectedTransactionDao: Lazy<DetectedTransactionDao> = lazy { DaoProvider(this, 6).invoke() as DetectedTransactionDao }

  private val _trustedPatternDao: Lazy<TrustedPatternDao> = lazy { DaoProvider(this, 7).invoke() as TrustedPatternDao }

  private val _monthlyFlashbackDao: Lazy<MonthlyFlashbackDao> = lazy { DaoProvider(this, 8).invoke() as MonthlyFlashbackDao }

  /**
   * Room asks for this delegate when it opens the database.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate = AppDatabaseOpenCallback(this)

  // Lets the open delegate (another package) reach the protected tracker set-up
  public fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  /**
   * Both maps are empty, so only the nine listed tables are tracked; a write to any of them lets
   * Room refresh observing queries, such as the repositories' LiveData.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "transactions", "accounts", "budgets", "categories",
        "budget_notifications", "recurring_transactions", "detected_transactions", "trusted_patterns", "monthly_flashbacks")
  }

  public override fun clearAllTables() {
    // false tells performClear that there are no foreign keys to handle. These names must stay in
    // step with the entities listed in @Database.
    super.performClear(false, "transactions", "accounts", "budgets", "categories", "budget_notifications",
        "recurring_transactions", "detected_transactions", "trusted_patterns", "monthly_flashbacks")
  }

  /**
   * Pairs each DAO interface with the converter classes that its implementation reports; Room
   * reads this map to check the converters it was given.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(TransactionDao::class, TransactionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AccountDao::class, AccountDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BudgetDao::class, BudgetDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CategoryDao::class, CategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BudgetNotificationDao::class, BudgetNotificationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecurringTransactionDao::class, RecurringTransactionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DetectedTransactionDao::class, DetectedTransactionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TrustedPatternDao::class, TrustedPatternDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MonthlyFlashbackDao::class, MonthlyFlashbackDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Both this and createAutoMigrations return empty collections, since the schema declares no
   * auto-migrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * Each getter reads its Lazy, which creates the DAO on the first call.
   */
  public override fun transactionDao(): TransactionDao = _transactionDao.value

  public override fun accountDao(): AccountDao = _accountDao.value

  public override fun budgetDao(): BudgetDao = _budgetDao.value

  public override fun categoryDao(): CategoryDao = _categoryDao.value

  public override fun budgetNotificationDao(): BudgetNotificationDao = _budgetNotificationDao.value

  public override fun recurringTransactionDao(): RecurringTransactionDao = _recurringTransactionDao.value

  public override fun detectedTransactionDao(): DetectedTransactionDao = _detectedTransactionDao.value

  public override fun trustedPatternDao(): TrustedPatternDao = _trustedPatternDao.value

  public override fun monthlyFlashbackDao(): MonthlyFlashbackDao = _monthlyFlashbackDao.value

  public companion object {
    public const val VERSION: Int = 23
  }
}
