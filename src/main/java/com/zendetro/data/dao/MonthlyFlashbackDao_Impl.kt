/*
 * Maps the monthly_flashbacks table to MonthlyFlashback objects for the MonthlyFlashbackDao
 * interface, on top of a RoomDatabase. Writes go either through two adapters built once in the
 * init block, which bind the fifteen entity fields to statement placeholders in a fixed column
 * order, or through plain SQL statements, and every write runs in a read-write transaction via
 * performSuspending. Reads prepare a statement, look up each column index by name, step through
 * the rows, rebuild MonthlyFlashback values positionally and close the statement in a finally
 * block. One read is exposed as LiveData that the invalidation tracker re-runs; the others are
 * one-shot suspend calls on read-only connections.
 */
package com.zendetro.data.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zendetro.data.entity.MonthlyFlashback
import kotlin.reflect.KClass

/**
 * Holds only the database and two statement adapters, with no other mutable state, so each method
 * gets its connection from performSuspending or the invalidation tracker and prepares a fresh
 * statement per call.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class MonthlyFlashbackDao_Impl(
  __db: RoomDatabase,
) : MonthlyFlashbackDao {
  /**
   * The database every query and adapter call runs against; init copies the constructor parameter
   * of the same name into it.
   */
  private val __db: RoomDatabase

  /**
   * Adapter behind insert(). Its statement replaces an existing row on a unique-key conflict
   * instead of failing, so inserting a flashback that collides with a stored one overwrites that
   * row rather than throwing.
   */
  private val __insertAdapterOfMonthlyFlashback: EntityInsertAdapter<MonthlyFlashback>

  /**
   * Adapter behind update(). Rows are matched by monthYear, and OR ABORT makes a constraint
   * violation fail the statement and back out its changes, with the error surfacing to the caller.
   */
  private val __updateAdapterOfMonthlyFlashback: EntityDeleteOrUpdateAdapter<MonthlyFlashback>
  /**
   * Both adapters are built eagerly here, so their SQL and bind logic exist before any DAO method
   * can run.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfMonthlyFlashback = object : EntityInsertAdapter<MonthlyFlashback>() {
      // The column list and the fifteen placeholders must stay in the same order as the bind
      // indexes below. Adding a column means extending the list, the placeholders and bind()
      // together.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `monthly_flashbacks` (`monthYear`,`totalIncome`,`totalExpense`,`netSavings`,`transactionCount`,`highestSpendingCategory`,`highestSpendingAmount`,`categoryBreakdownJson`,`biggestExpenseAmount`,`biggestExpenseCategory`,`averageSpendPerTransaction`,`mostActiveDay`,`generatedAt`,`isViewed`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds each field to the placeholder of its column, indexes 1 to 15, in the order the
      // column list names them.
      protected override fun bind(statement: SQLiteStatement, entity: MonthlyFlashback) {
        statement.bindText(1, entity.monthYear)
        statement.bindDouble(2, entity.totalIncome)
        statement.bindDouble(3, entity.totalExpense)
        statement.bindDouble(4, entity.netSavings)
        // transactionCount is an Int widened to a Long for binding; the readers narrow it back
        // with toInt().
        statement.bindLong(5, entity.transactionCount.toLong())
        statement.bindText(6, entity.highestSpendingCategory)
        statement.bindDouble(7, entity.highestSpendingAmount)
        statement.bindText(8, entity.categoryBreakdownJson)
        statement.bindDouble(9, entity.biggestExpenseAmount)
        statement.bindText(10, entity.biggestExpenseCategory)
        statement.bindDouble(11, entity.averageSpendPerTransaction)
        statement.bindText(12, entity.mostActiveDay)
        // generatedAt and expiresAt are bound as raw Longs. The queries order by generatedAt and
        // compare expiresAt with a caller-supplied currentTime, so both must be in the same time
        // unit as those callers.
        statement.bindLong(13, entity.generatedAt)
        // SQLite has no boolean type, so isViewed is stored as 1 for true and 0 for false; the
        // readers treat any nonzero value as true.
        val _tmp: Int = if (entity.isViewed) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        statement.bindLong(15, entity.expiresAt)
      }
    }
    this.__updateAdapterOfMonthlyFlashback = object : EntityDeleteOrUpdateAdapter<MonthlyFlashback>() {
      // The SET list rewrites all fifteen columns, monthYear included, and a sixteenth placeholder
      // supplies the key for the WHERE clause.
      protected override fun createQuery(): String = "UPDATE OR ABORT `monthly_flashbacks` SET `monthYear` = ?,`totalIncome` = ?,`totalExpense` = ?,`netSavings` = ?,`transactionCount` = ?,`highestSpendingCategory` = ?,`highestSpendingAmount` = ?,`categoryBreakdownJson` = ?,`biggestExpenseAmount` = ?,`biggestExpenseCategory` = ?,`averageSpendPerTransaction` = ?,`mostActiveDay` = ?,`generatedAt` = ?,`isViewed` = ?,`expiresAt` = ? WHERE `monthYear` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MonthlyFlashback) {
        statement.bindText(1, entity.monthYear)
        statement.bindDouble(2, entity.totalIncome)
        statement.bindDouble(3, entity.totalExpense)
        statement.bindDouble(4, entity.netSavings)
        statement.bindLong(5, entity.transactionCount.toLong())
        statement.bindText(6, entity.highestSpendingCategory)
        statement.bindDouble(7, entity.highestSpendingAmount)
        statement.bindText(8, entity.categoryBreakdownJson)
        statement.bindDouble(9, entity.biggestExpenseAmount)
        statement.bindText(10, entity.biggestExpenseCategory)
        statement.bindDouble(11, entity.averageSpendPerTransaction)
        statement.bindText(12, entity.mostActiveDay)
        statement.bindLong(13, entity.generatedAt)
        val _tmp: Int = if (entity.isViewed) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        statement.bindLong(15, entity.expiresAt)
        // Placeholder 16 is the WHERE key and gets the same monthYear as placeholder 1. update()
        // can therefore only rewrite the row whose monthYear the entity already carries, and an
        // entity whose month has no row changes nothing.
        statement.bindText(16, entity.monthYear)
      }
    }
  }

  /**
   * Runs the replace-on-conflict insert in a read-write transaction (isReadOnly false,
   * inTransaction true). Callers get Unit, not a row id.
   */
  public override suspend fun insert(flashback: MonthlyFlashback): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMonthlyFlashback.insert(_connection, flashback)
  }

  /**
   * handle() runs the UPDATE, and its affected-row count is discarded, so a caller cannot tell
   * whether any row matched.
   */
  public override suspend fun update(flashback: MonthlyFlashback): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfMonthlyFlashback.handle(_connection, flashback)
  }

  /**
   * Returns a LiveData holding the newest flashback by generatedAt, or null while the table is
   * empty. The query runs on a tracker-provided connection, not inside a transaction.
   */
  public override fun getLatestFlashback(): LiveData<MonthlyFlashback?> {
    // This table list tells the invalidation tracker which writes trigger a new emission. A query
    // that also read other tables would need those tables listed here too.
    val _tmpInputsArray: Array<String> = arrayOf("monthly_flashbacks")
    // Live query that is re-run whenever monthly_flashbacks changes
    return __db.invalidationTracker.createLiveData(_tmpInputsArray, false) { _connection ->
      val _sql: String = "\n        SELECT * FROM monthly_flashbacks \n        ORDER BY generatedAt DESC \n        LIMIT 1\n    "
      // Ordering by generatedAt DESC with LIMIT 1 picks the most recently generated row. If two
      // rows share the top generatedAt, the query does not fix which one is returned.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name rather than assumed from SELECT *.
        // getColumnIndexOrThrow fails at once if the table lacks any expected column.
        val _columnIndexOfMonthYear: Int = getColumnIndexOrThrow(_stmt, "monthYear")
        val _columnIndexOfTotalIncome: Int = getColumnIndexOrThrow(_stmt, "totalIncome")
        val _columnIndexOfTotalExpense: Int = getColumnIndexOrThrow(_stmt, "totalExpense")
        val _columnIndexOfNetSavings: Int = getColumnIndexOrThrow(_stmt, "netSavings")
        val _columnIndexOfTransactionCount: Int = getColumnIndexOrThrow(_stmt, "transactionCount")
        val _columnIndexOfHighestSpendingCategory: Int = getColumnIndexOrThrow(_stmt,
            "highestSpendingCategory")
        val _columnIndexOfHighestSpendingAmount: Int = getColumnIndexOrThrow(_stmt,
            "highestSpendingAmount")
        val _columnIndexOfCategoryBreakdownJson: Int = getColumnIndexOrThrow(_stmt,
            "categoryBreakdownJson")
        val _columnIndexOfBiggestExpenseAmount: Int = getColumnIndexOrThrow(_stmt,
            "biggestExpenseAmount")
        val _columnIndexOfBiggestExpenseCategory: Int = getColumnIndexOrThrow(_stmt,
            "biggestExpenseCategory")
        val _columnIndexOfAverageSpendPerTransaction: Int = getColumnIndexOrThrow(_stmt,
            "averageSpendPerTransaction")
        val _columnIndexOfMostActiveDay: Int = getColumnIndexOrThrow(_stmt, "mostActiveDay")
        val _columnIndexOfGeneratedAt: Int = getColumnIndexOrThrow(_stmt, "generatedAt")
        val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "isViewed")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        // Stays null when the first step() returns false, which is the empty-table case.
        val _result: MonthlyFlashback?
        if (_stmt.step()) {
          // Values are read into locals column by column and then passed positionally to the
          // MonthlyFlashback constructor, so that argument order must match the constructor's
          // parameter order.
          val _tmpMonthYear: String
          _tmpMonthYear = _stmt.getText(_columnIndexOfMonthYear)
          val _tmpTotalIncome: Double
          _tmpTotalIncome = _stmt.getDouble(_columnIndexOfTotalIncome)
          val _tmpTotalExpense: Double
          _tmpTotalExpense = _stmt.getDouble(_columnIndexOfTotalExpense)
          val _tmpNetSavings: Double
          _tmpNetSavings = _stmt.getDouble(_columnIndexOfNetSavings)
          val _tmpTransactionCount: Int
          // Narrowed back to Int from the Long that the adapters widened it to when binding.
          _tmpTransactionCount = _stmt.getLong(_columnIndexOfTransactionCount).toInt()
          val _tmpHighestSpendingCategory: String
          _tmpHighestSpendingCategory = _stmt.getText(_columnIndexOfHighestSpendingCategory)
          val _tmpHighestSpendingAmount: Double
          _tmpHighestSpendingAmount = _stmt.getDouble(_columnIndexOfHighestSpendingAmount)
          val _tmpCategoryBreakdownJson: String
          _tmpCategoryBreakdownJson = _stmt.getText(_columnIndexOfCategoryBreakdownJson)
          val _tmpBiggestExpenseAmount: Double
          _tmpBiggestExpenseAmount = _stmt.getDouble(_columnIndexOfBiggestExpenseAmount)
          val _tmpBiggestExpenseCategory: String
          _tmpBiggestExpenseCategory = _stmt.getText(_columnIndexOfBiggestExpenseCategory)
          val _tmpAverageSpendPerTransaction: Double
          _tmpAverageSpendPerTransaction = _stmt.getDouble(_columnIndexOfAverageSpendPerTransaction)
          val _tmpMostActiveDay: String
          _tmpMostActiveDay = _stmt.getText(_columnIndexOfMostActiveDay)
          val _tmpGeneratedAt: Long
          _tmpGeneratedAt = _stmt.getLong(_columnIndexOfGeneratedAt)
          val _tmpIsViewed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsViewed).toInt()
          // Any nonzero stored value reads back as true, not only 1.
          _tmpIsViewed = _tmp != 0
          val _tmpExpiresAt: Long
          _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          _result = MonthlyFlashback(_tmpMonthYear, _tmpTotalIncome, _tmpTotalExpense,
              _tmpNetSavings, _tmpTransactionCount, _tmpHighestSpendingCategory,
              _tmpHighestSpendingAmount, _tmpCategoryBreakdownJson, _tmpBiggestExpenseAmount,
              _tmpBiggestExpenseCategory, _tmpAverageSpendPerTransaction, _tmpMostActiveDay,
              _tmpGeneratedAt, _tmpIsViewed, _tmpExpiresAt)
        } else {
          _result = null
        }
        // The lambda's last expression is the value the LiveData emits.
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or read
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same query and row mapping as getLatestFlashback, but once, as a suspend call on a
   * read-only connection without a transaction. It returns the newest row at that moment, or null.
   */
  public override suspend fun getLatestFlashbackSync(): MonthlyFlashback? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "\n        SELECT * FROM monthly_flashbacks \n        ORDER BY generatedAt DESC \n        LIMIT 1\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfMonthYear: Int = getColumnIndexOrThrow(_stmt, "monthYear")
      val _columnIndexOfTotalIncome: Int = getColumnIndexOrThrow(_stmt, "totalIncome")
      val _columnIndexOfTotalExpense: Int = getColumnIndexOrThrow(_stmt, "totalExpense")
      val _columnIndexOfNetSavings: Int = getColumnIndexOrThrow(_stmt, "netSavings")
      val _columnIndexOfTransactionCount: Int = getColumnIndexOrThrow(_stmt, "transactionCount")
      val _columnIndexOfHighestSpendingCategory: Int = getColumnIndexOrThrow(_stmt,
          "highestSpendingCategory")
      val _columnIndexOfHighestSpendingAmount: Int = getColumnIndexOrThrow(_stmt,
          "highestSpendingAmount")
      val _columnIndexOfCategoryBreakdownJson: Int = getColumnIndexOrThrow(_stmt,
          "categoryBreakdownJson")
      val _columnIndexOfBiggestExpenseAmount: Int = getColumnIndexOrThrow(_stmt,
          "biggestExpenseAmount")
      val _columnIndexOfBiggestExpenseCategory: Int = getColumnIndexOrThrow(_stmt,
          "biggestExpenseCategory")
      val _columnIndexOfAverageSpendPerTransaction: Int = getColumnIndexOrThrow(_stmt,
          "averageSpendPerTransaction")
      val _columnIndexOfMostActiveDay: Int = getColumnIndexOrThrow(_stmt, "mostActiveDay")
      val _columnIndexOfGeneratedAt: Int = getColumnIndexOrThrow(_stmt, "generatedAt")
      val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "isViewed")
      val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
      val _result: MonthlyFlashback?
      if (_stmt.step()) {
        val _tmpMonthYear: String
        _tmpMonthYear = _stmt.getText(_columnIndexOfMonthYear)
        val _tmpTotalIncome: Double
        _tmpTotalIncome = _stmt.getDouble(_columnIndexOfTotalIncome)
        val _tmpTotalExpense: Double
        _tmpTotalExpense = _stmt.getDouble(_columnIndexOfTotalExpense)
        val _tmpNetSavings: Double
        _tmpNetSavings = _stmt.getDouble(_columnIndexOfNetSavings)
        val _tmpTransactionCount: Int
        _tmpTransactionCount = _stmt.getLong(_columnIndexOfTransactionCount).toInt()
        val _tmpHighestSpendingCategory: String
        _tmpHighestSpendingCategory = _stmt.getText(_columnIndexOfHighestSpendingCategory)
        val _tmpHighestSpendingAmount: Double
        _tmpHighestSpendingAmount = _stmt.getDouble(_columnIndexOfHighestSpendingAmount)
        val _tmpCategoryBreakdownJson: String
        _tmpCategoryBreakdownJson = _stmt.getText(_columnIndexOfCategoryBreakdownJson)
        val _tmpBiggestExpenseAmount: Double
        _tmpBiggestExpenseAmount = _stmt.getDouble(_columnIndexOfBiggestExpenseAmount)
        val _tmpBiggestExpenseCategory: String
        _tmpBiggestExpenseCategory = _stmt.getText(_columnIndexOfBiggestExpenseCategory)
        val _tmpAverageSpendPerTransaction: Double
        _tmpAverageSpendPerTransaction = _stmt.getDouble(_columnIndexOfAverageSpendPerTransaction)
        val _tmpMostActiveDay: String
        _tmpMostActiveDay = _stmt.getText(_columnIndexOfMostActiveDay)
        val _tmpGeneratedAt: Long
        _tmpGeneratedAt = _stmt.getLong(_columnIndexOfGeneratedAt)
        val _tmpIsViewed: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsViewed).toInt()
        _tmpIsViewed = _tmp != 0
        val _tmpExpiresAt: Long
        _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
        _result = MonthlyFlashback(_tmpMonthYear, _tmpTotalIncome, _tmpTotalExpense,
            _tmpNetSavings, _tmpTransactionCount, _tmpHighestSpendingCategory,
            _tmpHighestSpendingAmount, _tmpCategoryBreakdownJson, _tmpBiggestExpenseAmount,
            _tmpBiggestExpenseCategory, _tmpAverageSpendPerTransaction, _tmpMostActiveDay,
            _tmpGeneratedAt, _tmpIsViewed, _tmpExpiresAt)
      } else {
        _result = null
      }
      // Null here means the table was empty when the call ran.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only rows not yet viewed whose expiresAt is strictly after currentTime qualify, and among them
   * the newest by generatedAt wins. Example: with currentTime 1000, a row expiring at 1000 is
   * skipped here, and deleteExpiredFlashbacks(1000) also keeps it because that query uses a strict
   * less-than.
   */
  public override suspend fun getLatestUnviewedFlashbackSync(currentTime: Long): MonthlyFlashback? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "\n        SELECT * FROM monthly_flashbacks \n        WHERE isViewed = 0 AND expiresAt > ? \n        ORDER BY generatedAt DESC \n        LIMIT 1\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The single placeholder is bound before the first step(). currentTime is compared directly
      // with the stored expiresAt values, with no unit conversion.
      _stmt.bindLong(1, currentTime)
      val _columnIndexOfMonthYear: Int = getColumnIndexOrThrow(_stmt, "monthYear")
      val _columnIndexOfTotalIncome: Int = getColumnIndexOrThrow(_stmt, "totalIncome")
      val _columnIndexOfTotalExpense: Int = getColumnIndexOrThrow(_stmt, "totalExpense")
      val _columnIndexOfNetSavings: Int = getColumnIndexOrThrow(_stmt, "netSavings")
      val _columnIndexOfTransactionCount: Int = getColumnIndexOrThrow(_stmt, "transactionCount")
      val _columnIndexOfHighestSpendingCategory: Int = getColumnIndexOrThrow(_stmt,
          "highestSpendingCategory")
      val _columnIndexOfHighestSpendingAmount: Int = getColumnIndexOrThrow(_stmt,
          "highestSpendingAmount")
      val _columnIndexOfCategoryBreakdownJson: Int = getColumnIndexOrThrow(_stmt,
          "categoryBreakdownJson")
      val _columnIndexOfBiggestExpenseAmount: Int = getColumnIndexOrThrow(_stmt,
          "biggestExpenseAmount")
      val _columnIndexOfBiggestExpenseCategory: Int = getColumnIndexOrThrow(_stmt,
          "biggestExpenseCategory")
      val _columnIndexOfAverageSpendPerTransaction: Int = getColumnIndexOrThrow(_stmt,
          "averageSpendPerTransaction")
      val _columnIndexOfMostActiveDay: Int = getColumnIndexOrThrow(_stmt, "mostActiveDay")
      val _columnIndexOfGeneratedAt: Int = getColumnIndexOrThrow(_stmt, "generatedAt")
      val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "isViewed")
      val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
      val _result: MonthlyFlashback?
      if (_stmt.step()) {
        val _tmpMonthYear: String
        _tmpMonthYear = _stmt.getText(_columnIndexOfMonthYear)
        val _tmpTotalIncome: Double
        _tmpTotalIncome = _stmt.getDouble(_columnIndexOfTotalIncome)
        val _tmpTotalExpense: Double
        _tmpTotalExpense = _stmt.getDouble(_columnIndexOfTotalExpense)
        val _tmpNetSavings: Double
        _tmpNetSavings = _stmt.getDouble(_columnIndexOfNetSavings)
        val _tmpTransactionCount: Int
        _tmpTransactionCount = _stmt.getLong(_columnIndexOfTransactionCount).toInt()
        val _tmpHighestSpendingCategory: String
        _tmpHighestSpendingCategory = _stmt.getText(_columnIndexOfHighestSpendingCategory)
        val _tmpHighestSpendingAmount: Double
        _tmpHighestSpendingAmount = _stmt.getDouble(_columnIndexOfHighestSpendingAmount)
        val _tmpCategoryBreakdownJson: String
        _tmpCategoryBreakdownJson = _stmt.getText(_columnIndexOfCategoryBreakdownJson)
        val _tmpBiggestExpenseAmount: Double
        _tmpBiggestExpenseAmount = _stmt.getDouble(_columnIndexOfBiggestExpenseAmount)
        val _tmpBiggestExpenseCategory: String
        _tmpBiggestExpenseCategory = _stmt.getText(_columnIndexOfBiggestExpenseCategory)
        val _tmpAverageSpendPerTransaction: Double
        _tmpAverageSpendPerTransaction = _stmt.getDouble(_columnIndexOfAverageSpendPerTransaction)
        val _tmpMostActiveDay: String
        _tmpMostActiveDay = _stmt.getText(_columnIndexOfMostActiveDay)
        val _tmpGeneratedAt: Long
        _tmpGeneratedAt = _stmt.getLong(_columnIndexOfGeneratedAt)
        val _tmpIsViewed: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsViewed).toInt()
        // Because the WHERE clause requires isViewed = 0, every row returned by this query reads
        // back false here.
        _tmpIsViewed = _tmp != 0
        val _tmpExpiresAt: Long
        _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
        _result = MonthlyFlashback(_tmpMonthYear, _tmpTotalIncome, _tmpTotalExpense,
            _tmpNetSavings, _tmpTransactionCount, _tmpHighestSpendingCategory,
            _tmpHighestSpendingAmount, _tmpCategoryBreakdownJson, _tmpBiggestExpenseAmount,
            _tmpBiggestExpenseCategory, _tmpAverageSpendPerTransaction, _tmpMostActiveDay,
            _tmpGeneratedAt, _tmpIsViewed, _tmpExpiresAt)
      } else {
        _result = null
      }
      // Null means no row is both unviewed and unexpired, which includes the case where every row
      // has been marked viewed.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up a month by equality on monthYear. It returns the first row stepped, or null when none
   * match.
   */
  public override suspend fun getByMonthYear(monthYear: String): MonthlyFlashback? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM monthly_flashbacks WHERE monthYear = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // monthYear must be in exactly the text form used when the row was inserted, since the WHERE
      // clause is a plain equality test.
      _stmt.bindText(1, monthYear)
      val _columnIndexOfMonthYear: Int = getColumnIndexOrThrow(_stmt, "monthYear")
      val _columnIndexOfTotalIncome: Int = getColumnIndexOrThrow(_stmt, "totalIncome")
      val _columnIndexOfTotalExpense: Int = getColumnIndexOrThrow(_stmt, "totalExpense")
      val _columnIndexOfNetSavings: Int = getColumnIndexOrThrow(_stmt, "netSavings")
      val _columnIndexOfTransactionCount: Int = getColumnIndexOrThrow(_stmt, "transactionCount")
      val _columnIndexOfHighestSpendingCategory: Int = getColumnIndexOrThrow(_stmt,
          "highestSpendingCategory")
      val _columnIndexOfHighestSpendingAmount: Int = getColumnIndexOrThrow(_stmt,
          "highestSpendingAmount")
      val _columnIndexOfCategoryBreakdownJson: Int = getColumnIndexOrThrow(_stmt,
          "categoryBreakdownJson")
      val _columnIndexOfBiggestExpenseAmount: Int = getColumnIndexOrThrow(_stmt,
          "biggestExpenseAmount")
      val _columnIndexOfBiggestExpenseCategory: Int = getColumnIndexOrThrow(_stmt,
          "biggestExpenseCategory")
      val _columnIndexOfAverageSpendPerTransaction: Int = getColumnIndexOrThrow(_stmt,
          "averageSpendPerTransaction")
      val _columnIndexOfMostActiveDay: Int = getColumnIndexOrThrow(_stmt, "mostActiveDay")
      val _columnIndexOfGeneratedAt: Int = getColumnIndexOrThrow(_stmt, "generatedAt")
      val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "isViewed")
      val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
      val _result: MonthlyFlashback?
      if (_stmt.step()) {
        val _tmpMonthYear: String
        _tmpMonthYear = _stmt.getText(_columnIndexOfMonthYear)
        val _tmpTotalIncome: Double
        _tmpTotalIncome = _stmt.getDouble(_columnIndexOfTotalIncome)
        val _tmpTotalExpense: Double
        _tmpTotalExpense = _stmt.getDouble(_columnIndexOfTotalExpense)
        val _tmpNetSavings: Double
        _tmpNetSavings = _stmt.getDouble(_columnIndexOfNetSavings)
        val _tmpTransactionCount: Int
        _tmpTransactionCount = _stmt.getLong(_columnIndexOfTransactionCount).toInt()
        val _tmpHighestSpendingCategory: String
        _tmpHighestSpendingCategory = _stmt.getText(_columnIndexOfHighestSpendingCategory)
        val _tmpHighestSpendingAmount: Double
        _tmpHighestSpendingAmount = _stmt.getDouble(_columnIndexOfHighestSpendingAmount)
        val _tmpCategoryBreakdownJson: String
        _tmpCategoryBreakdownJson = _stmt.getText(_columnIndexOfCategoryBreakdownJson)
        val _tmpBiggestExpenseAmount: Double
        _tmpBiggestExpenseAmount = _stmt.getDouble(_columnIndexOfBiggestExpenseAmount)
        val _tmpBiggestExpenseCategory: String
        _tmpBiggestExpenseCategory = _stmt.getText(_columnIndexOfBiggestExpenseCategory)
        val _tmpAverageSpendPerTransaction: Double
        _tmpAverageSpendPerTransaction = _stmt.getDouble(_columnIndexOfAverageSpendPerTransaction)
        val _tmpMostActiveDay: String
        _tmpMostActiveDay = _stmt.getText(_columnIndexOfMostActiveDay)
        val _tmpGeneratedAt: Long
        _tmpGeneratedAt = _stmt.getLong(_columnIndexOfGeneratedAt)
        val _tmpIsViewed: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsViewed).toInt()
        _tmpIsViewed = _tmp != 0
        val _tmpExpiresAt: Long
        _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
        _result = MonthlyFlashback(_tmpMonthYear, _tmpTotalIncome, _tmpTotalExpense,
            _tmpNetSavings, _tmpTransactionCount, _tmpHighestSpendingCategory,
            _tmpHighestSpendingAmount, _tmpCategoryBreakdownJson, _tmpBiggestExpenseAmount,
            _tmpBiggestExpenseCategory, _tmpAverageSpendPerTransaction, _tmpMostActiveDay,
            _tmpGeneratedAt, _tmpIsViewed, _tmpExpiresAt)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns every row, newest generatedAt first. With no rows it returns an empty list, not null.
   */
  public override suspend fun getAllFlashbacksSync(): List<MonthlyFlashback> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM monthly_flashbacks ORDER BY generatedAt DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfMonthYear: Int = getColumnIndexOrThrow(_stmt, "monthYear")
      val _columnIndexOfTotalIncome: Int = getColumnIndexOrThrow(_stmt, "totalIncome")
      val _columnIndexOfTotalExpense: Int = getColumnIndexOrThrow(_stmt, "totalExpense")
      val _columnIndexOfNetSavings: Int = getColumnIndexOrThrow(_stmt, "netSavings")
      val _columnIndexOfTransactionCount: Int = getColumnIndexOrThrow(_stmt, "transactionCount")
      val _columnIndexOfHighestSpendingCategory: Int = getColumnIndexOrThrow(_stmt,
          "highestSpendingCategory")
      val _columnIndexOfHighestSpendingAmount: Int = getColumnIndexOrThrow(_stmt,
          "highestSpendingAmount")
      val _columnIndexOfCategoryBreakdownJson: Int = getColumnIndexOrThrow(_stmt,
          "categoryBreakdownJson")
      val _columnIndexOfBiggestExpenseAmount: Int = getColumnIndexOrThrow(_stmt,
          "biggestExpenseAmount")
      val _columnIndexOfBiggestExpenseCategory: Int = getColumnIndexOrThrow(_stmt,
          "biggestExpenseCategory")
      val _columnIndexOfAverageSpendPerTransaction: Int = getColumnIndexOrThrow(_stmt,
          "averageSpendPerTransaction")
      val _columnIndexOfMostActiveDay: Int = getColumnIndexOrThrow(_stmt, "mostActiveDay")
      val _columnIndexOfGeneratedAt: Int = getColumnIndexOrThrow(_stmt, "generatedAt")
      val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "isViewed")
      val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
      val _result: MutableList<MonthlyFlashback> = mutableListOf()
      // Each step() moves to the next row, and the loop ends when step() returns false after the
      // last one.
      while (_stmt.step()) {
        val _item: MonthlyFlashback
        val _tmpMonthYear: String
        _tmpMonthYear = _stmt.getText(_columnIndexOfMonthYear)
        val _tmpTotalIncome: Double
        _tmpTotalIncome = _stmt.getDouble(_columnIndexOfTotalIncome)
        val _tmpTotalExpense: Double
        _tmpTotalExpense = _stmt.getDouble(_columnIndexOfTotalExpense)
        val _tmpNetSavings: Double
        _tmpNetSavings = _stmt.getDouble(_columnIndexOfNetSavings)
        val _tmpTransactionCount: Int
        _tmpTransactionCount = _stmt.getLong(_columnIndexOfTransactionCount).toInt()
        val _tmpHighestSpendingCategory: String
        _tmpHighestSpendingCategory = _stmt.getText(_columnIndexOfHighestSpendingCategory)
        val _tmpHighestSpendingAmount: Double
        _tmpHighestSpendingAmount = _stmt.getDouble(_columnIndexOfHighestSpendingAmount)
        val _tmpCategoryBreakdownJson: String
        _tmpCategoryBreakdownJson = _stmt.getText(_columnIndexOfCategoryBreakdownJson)
        val _tmpBiggestExpenseAmount: Double
        _tmpBiggestExpenseAmount = _stmt.getDouble(_columnIndexOfBiggestExpenseAmount)
        val _tmpBiggestExpenseCategory: String
        _tmpBiggestExpenseCategory = _stmt.getText(_columnIndexOfBiggestExpenseCategory)
        val _tmpAverageSpendPerTransaction: Double
        _tmpAverageSpendPerTransaction = _stmt.getDouble(_columnIndexOfAverageSpendPerTransaction)
        val _tmpMostActiveDay: String
        _tmpMostActiveDay = _stmt.getText(_columnIndexOfMostActiveDay)
        val _tmpGeneratedAt: Long
        _tmpGeneratedAt = _stmt.getLong(_columnIndexOfGeneratedAt)
        val _tmpIsViewed: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsViewed).toInt()
        _tmpIsViewed = _tmp != 0
        val _tmpExpiresAt: Long
        _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
        _item = MonthlyFlashback(_tmpMonthYear, _tmpTotalIncome, _tmpTotalExpense,
            _tmpNetSavings, _tmpTransactionCount, _tmpHighestSpendingCategory,
            _tmpHighestSpendingAmount, _tmpCategoryBreakdownJson, _tmpBiggestExpenseAmount,
            _tmpBiggestExpenseCategory, _tmpAverageSpendPerTransaction, _tmpMostActiveDay,
            _tmpGeneratedAt, _tmpIsViewed, _tmpExpiresAt)
        // Rows are appended in query order, so the list keeps the generatedAt DESC ordering.
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets only the isViewed flag for the matching month and leaves other columns untouched. If no
   * row has that monthYear, the UPDATE changes nothing and raises no error. After the flag is set,
   * getLatestUnviewedFlashbackSync no longer returns that row.
   */
  public override suspend fun markAsViewed(monthYear: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE monthly_flashbacks SET isViewed = 1 WHERE monthYear = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, monthYear)
      // A single step() executes the write; the statement yields no rows to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes rows whose expiresAt is strictly less than currentTime, inside a write transaction.
   * With currentTime 1000, a row expiring at 999 is removed and one expiring at 1000 is kept.
   */
  public override suspend fun deleteExpiredFlashbacks(currentTime: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM monthly_flashbacks WHERE expiresAt < ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, currentTime)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Answers whether any row has this monthYear by letting SQLite compute COUNT(*) > 0, which comes
   * back as the integer 1 or 0 in the single result column.
   */
  public override suspend fun existsForMonth(monthYear: String): Boolean = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) > 0 FROM monthly_flashbacks WHERE monthYear = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, monthYear)
      val _result: Boolean
      // An aggregate without GROUP BY returns one row even when nothing matches, so the else
      // branch is only a fallback.
      if (_stmt.step()) {
        val _tmp: Int
        // Column 0 is the only column the query returns; 1 becomes true and 0 becomes false.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        _result = false
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every row in one read-write transaction. After that, observers of getLatestFlashback
   * receive null on the next re-run.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM monthly_flashbacks"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are needed, because the binders and readers above map every field inline
     * as a String, Double, Int, Long or Boolean.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
