/*
 * Implements TransactionDao with SQL over the transactions table of a Room database. Reads come in
 * three shapes: LiveData queries that re-run whenever Room's invalidation tracker reports a change
 * to transactions, one-shot suspend reads, and paging sources for the long lists. Writes are
 * suspend calls, going through entity adapters made once in init or through prepared statements.
 * Each row read here passes through one converter that maps columns by name into a Transaction,
 * and each prepared statement is closed in a finally block even when stepping throws.
 */
package com.zendetro.data.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zendetro.data.entity.Transaction
import kotlin.reflect.KClass

public class TransactionDao_Impl(
  __db: RoomDatabase,
) : TransactionDao {
  /**
   * The three entity adapters are built once here and reused by insert, insertAll, update and
   * delete; each write hands them the open connection.
   */
  internal val __db: RoomDatabase

  private val __insertAdapterOfTransaction: EntityInsertAdapter<Transaction>

  private val __deleteAdapterOfTransaction: EntityDeleteOrUpdateAdapter<Transaction>

  private val __updateAdapterOfTransaction: EntityDeleteOrUpdateAdapter<Transaction>
  init {
    this.__db = __db
    this.__insertAdapterOfTransaction = TransactionInsertAdapter()
    this.__deleteAdapterOfTransaction = TransactionDeleteAdapter()
    this.__updateAdapterOfTransaction = TransactionUpdateAdapter()
  }

  /**
   * Whole table, newest date first; the LiveData re-runs this query and emits a fresh list after
   * any write to transactions.
   */
  override fun getAllTransactions(): LiveData<List<Transaction>> {
    val _sql: String = "SELECT * FROM transactions ORDER BY date DESC"
    // The second argument is false, so the read is not wrapped in a transaction; the table list is
    // what the invalidation tracker watches.
    return __db.invalidationTracker.createLiveData(arrayOf("transactions"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Transaction> = mutableListOf()
        // step returns true while a row is ready, so an empty table yields an empty list, never
        // null.
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comZendetroDataEntityTransaction(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same order as getAllTransactions, but loaded page by page through a paging source that is
   * given the table to watch.
   */
  override fun getAllTransactionsPaged(): PagingSource<Int, Transaction> {
    val _sql: String = "SELECT * FROM transactions ORDER BY date DESC"
    // This query has no parameters, so the binder leaves the statement as it is.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1

    }
    return AllTransactionsPagingSource(_rawQuery, this, __db, "transactions")
  }

  /**
   * A one-shot read: performSuspending's flags mark it read-only and outside a transaction, while
   * the writes below pass the reverse.
   */
  override suspend fun getTransactionById(id: Long): Transaction? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM transactions WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // SQLite parameters are numbered from 1; _argIndex++ binds each value and moves to the next
      // slot.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex++, id)
      // No row with that id gives null rather than an exception.
      if (_stmt.step()) __entityStatementConverter_comZendetroDataEntityTransaction(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * BETWEEN includes both ends, so a range of 1000 to 2000 keeps rows dated exactly 1000 or 2000.
   */
  override fun getTransactionsByDateRange(startDate: Long, endDate: Long): LiveData<List<Transaction>> {
    val _sql: String = "SELECT * FROM transactions WHERE date BETWEEN ? AND ? ORDER BY date DESC"
    return __db.invalidationTracker.createLiveData(arrayOf("transactions"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex++, startDate)
        _stmt.bindLong(_argIndex++, endDate)
        val _result: MutableList<Transaction> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comZendetroDataEntityTransaction(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same range and order as getTransactionsByDateRange, loaded in pages.
   */
  override fun getTransactionsByDateRangePaged(startDate: Long, endDate: Long): PagingSource<Int, Transaction> {
    val _sql: String = "SELECT * FROM transactions WHERE date BETWEEN ? AND ? ORDER BY date DESC"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex++, startDate)
      _stmt.bindLong(_argIndex++, endDate)
    }
    return TransactionsByDateRangePagingSource(_rawQuery, this, __db, "transactions")
  }

  /**
   * Adds a type match to the paged date range; the three values are bound in the order the
   * placeholders appear.
   */
  override fun getTransactionsByDateRangeAndTypePaged(startDate: Long, endDate: Long, type: String): PagingSource<Int, Transaction> {
    val _sql: String = "\n        SELECT * FROM transactions\n        WHERE date BETWEEN ? AND ?\n        AND type = ?\n        ORDER BY date DESC\n    "
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex++, startDate)
      _stmt.bindLong(_argIndex++, endDate)
      _stmt.bindText(_argIndex++, type)
    }
    return TransactionsByDateRangeAndTypePagingSource(_rawQuery, this, __db, "transactions")
  }

  /**
   * Only rows whose source account matches; a transfer into the account is left out, unlike
   * getTransactionsForAccount.
   */
  override fun getTransactionsByAccount(accountName: String): LiveData<List<Transaction>> {
    val _sql: String = "SELECT * FROM transactions WHERE account = ? ORDER BY date DESC"
    return __db.invalidationTracker.createLiveData(arrayOf("transactions"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex++, accountName)
        val _result: MutableList<Transaction> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comZendetroDataEntityTransaction(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Income minus expense for one source account; rows of any other type, such as TRANSFER, add 0
   * to both sums. Example: INCOME 500 and EXPENSE 200 give 300.
   */
  override fun getAccountBalance(accountName: String): LiveData<Double?> {
    val _sql: String = "\n        SELECT SUM(CASE WHEN type = 'INCOME' THEN amount ELSE 0 END) -\n               SUM(CASE WHEN type = 'EXPENSE' THEN amount ELSE 0 END) as balance\n        FROM transactions \n        WHERE account = ?\n    "
    return __db.invalidationTracker.createLiveData(arrayOf("transactions"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex++, accountName)
        // SUM is NULL only when no row matches the account, which becomes null; an account with
        // rows but no income still gets a number.
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun insert(transaction: Transaction): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTransaction.insert(_connection, transaction)
  }

  /**
   * The whole list goes to the adapter in one call inside one performSuspending transaction, so
   * the rows are written together.
   */
  override suspend fun insertAll(transactions: List<Transaction>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTransaction.insert(_connection, transactions)
  }

  override suspend fun update(transaction: Transaction): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfTransaction.handle(_connection, transaction)
  }

  /**
   * Removing a row here leaves account balances as they were; ConfirmedDeleteCoroutine reverses
   * them in a separate step after this call.
   */
  override suspend fun delete(transaction: Transaction): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfTransaction.handle(_connection, transaction)
  }

  /**
   * An id with no row deletes nothing and raises no error.
   */
  override suspend fun deleteById(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM transactions WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex++, id)
      // A DELETE yields no rows, so a single step runs it to completion.
      _stmt.step()
      Unit
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties the table; anything observing it through the LiveData queries above then re-runs.
   */
  override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM transactions"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
      Unit
    } finally {
      _stmt.close()
    }
  }

  /**
   * Moves every reference from oldName to newName in one statement. Each CASE changes only the
   * column that held the old name: renaming Bank to Savings turns a Cash-to-Bank transfer into
   * Cash-to-Savings and leaves Cash alone. AccountSuspendLambda calls this inside the same
   * withTransaction as the account update, so both commit together.
   */
  override suspend fun renameAccount(oldName: String, newName: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE transactions SET account = CASE WHEN account = ? THEN ? ELSE account END, toAccount = CASE WHEN toAccount = ? THEN ? ELSE toAccount END WHERE account = ? OR toAccount = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Six placeholders in order: the two CASE pairs (old, new) and then the two WHERE tests
      // (old, old).
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex++, oldName)
      _stmt.bindText(_argIndex++, newName)
      _stmt.bindText(_argIndex++, oldName)
      _stmt.bindText(_argIndex++, newName)
      _stmt.bindText(_argIndex++, oldName)
      _stmt.bindText(_argIndex++, oldName)
      _stmt.step()
      Unit
    } finally {
      _stmt.close()
    }
  }

  /**
   * The list version of getAllTransactions, read once with no observer.
   */
  override suspend fun getAllTransactionsSync(): List<Transaction> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM transactions ORDER BY date DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<Transaction> = mutableListOf()
      while (_stmt.step()) {
        _result.add(__entityStatementConverter_comZendetroDataEntityTransaction(_stmt))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * One-shot list of the date range, newest first, both ends included.
   */
  override suspend fun getTransactionsByDateRangeSync(startDate: Long, endDate: Long): List<Transaction> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM transactions WHERE date BETWEEN ? AND ? ORDER BY date DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex++, startDate)
      _stmt.bindLong(_argIndex++, endDate)
      val _result: MutableList<Transaction> = mutableListOf()
      while (_stmt.step()) {
        _result.add(__entityStatementConverter_comZendetroDataEntityTransaction(_stmt))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Rows where the account is either source or destination, so transfers into it are included;
   * accountName is bound twice, once per test.
   */
  override fun getTransactionsForAccount(accountName: String): LiveData<List<Transaction>> {
    val _sql: String = "SELECT * FROM transactions WHERE (account = ? OR toAccount = ?) ORDER BY date DESC"
    return __db.invalidationTracker.createLiveData(arrayOf("transactions"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex++, accountName)
        _stmt.bindText(_argIndex++, accountName)
        val _result: MutableList<Transaction> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comZendetroDataEntityTransaction(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Spend for one category within the range; null when no expense row matches, for example a
   * category unused that month.
   */
  override suspend fun getTotalExpenseByCategorySync(category: String, startDate: Long, endDate: Long): Double? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "\n        SELECT SUM(amount) FROM transactions \n        WHERE type = 'EXPENSE' AND category = ? AND date BETWEEN ? AND ?\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex++, category)
      _stmt.bindLong(_argIndex++, startDate)
      _stmt.bindLong(_argIndex++, endDate)
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * Income within the range, both ends included; no income rows gives null, not 0, so a caller
   * reads null as no income.
   */
  override suspend fun getTotalIncomeInRangeSync(startDate: Long, endDate: Long): Double? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "\n        SELECT SUM(amount) FROM transactions \n        WHERE type = 'INCOME' AND date BETWEEN ? AND ?\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex++, startDate)
      _stmt.bindLong(_argIndex++, endDate)
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * The expense counterpart of getTotalIncomeInRangeSync, with the same null rule.
   */
  override suspend fun getTotalExpenseInRangeSync(startDate: Long, endDate: Long): Double? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "\n        SELECT SUM(amount) FROM transactions \n        WHERE type = 'EXPENSE' AND date BETWEEN ? AND ?\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex++, startDate)
      _stmt.bindLong(_argIndex++, endDate)
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * Observed version of the range's expense total; it re-emits after any change to transactions,
   * including rows outside the range.
   */
  override fun getTotalExpenseInRange(startDate: Long, endDate: Long): LiveData<Double?> {
    val _sql: String = "\n        SELECT SUM(amount) FROM transactions \n        WHERE type = 'EXPENSE' AND date BETWEEN ? AND ?\n    "
    return __db.invalidationTracker.createLiveData(arrayOf("transactions"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex++, startDate)
        _stmt.bindLong(_argIndex++, endDate)
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observed income total for the range, null while nothing matches.
   */
  override fun getTotalIncomeInRange(startDate: Long, endDate: Long): LiveData<Double?> {
    val _sql: String = "\n        SELECT SUM(amount) FROM transactions \n        WHERE type = 'INCOME' AND date BETWEEN ? AND ?\n    "
    return __db.invalidationTracker.createLiveData(arrayOf("transactions"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex++, startDate)
        _stmt.bindLong(_argIndex++, endDate)
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * All-time totals over every date; transfers are never counted because only the named type is
   * summed.
   */
  override fun getTotalIncome(): LiveData<Double?> {
    val _sql: String = "SELECT SUM(amount) FROM transactions WHERE type = 'INCOME'"
    return __db.invalidationTracker.createLiveData(arrayOf("transactions"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SUM over no matching rows is NULL, so an empty table emits null.
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getTotalExpense(): LiveData<Double?> {
    val _sql: String = "SELECT SUM(amount) FROM transactions WHERE type = 'EXPENSE'"
    return __db.invalidationTracker.createLiveData(arrayOf("transactions"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * All-time spend in one category, observed.
   */
  override fun getTotalExpenseByCategory(category: String): LiveData<Double?> {
    val _sql: String = "\n        SELECT SUM(amount) FROM transactions \n        WHERE type = 'EXPENSE' AND category = ?\n    "
    return __db.invalidationTracker.createLiveData(arrayOf("transactions"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex++, category)
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * CASE turns non-income rows into 0, so an account with only expenses yields 0; only an account
   * with no rows at all yields null.
   */
  override fun getTotalIncomeByAccount(accountName: String): LiveData<Double?> {
    val _sql: String = "\n        SELECT SUM(CASE WHEN type = 'INCOME' THEN amount ELSE 0 END) as total FROM transactions \n        WHERE account = ?\n    "
    return __db.invalidationTracker.createLiveData(arrayOf("transactions"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex++, accountName)
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Mirror of getTotalIncomeByAccount for expenses, with the same 0-versus-null rule.
   */
  override fun getTotalExpenseByAccount(accountName: String): LiveData<Double?> {
    val _sql: String = "\n        SELECT SUM(CASE WHEN type = 'EXPENSE' THEN amount ELSE 0 END) as total FROM transactions \n        WHERE account = ?\n    "
    return __db.invalidationTracker.createLiveData(arrayOf("transactions"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex++, accountName)
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the full rows of one type in the range, newest first, rather than sums, leaving any
   * grouping by category to the caller.
   */
  override suspend fun getCategoryBreakdownInRange(type: String, startDate: Long, endDate: Long): List<Transaction> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "\n        SELECT * FROM transactions \n        WHERE type = ? AND date BETWEEN ? AND ? \n        ORDER BY date DESC\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex++, type)
      _stmt.bindLong(_argIndex++, startDate)
      _stmt.bindLong(_argIndex++, endDate)
      val _result: MutableList<Transaction> = mutableListOf()
      while (_stmt.step()) {
        _result.add(__entityStatementConverter_comZendetroDataEntityTransaction(_stmt))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the same query as getTotalExpenseByCategorySync with the same bind order: category, then
   * start, then end.
   */
  override suspend fun getTotalExpenseByCategoryInRange(category: String, startDate: Long, endDate: Long): Double? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "\n        SELECT SUM(amount) FROM transactions \n        WHERE type = 'EXPENSE' AND category = ? AND date BETWEEN ? AND ?\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex++, category)
      _stmt.bindLong(_argIndex++, startDate)
      _stmt.bindLong(_argIndex++, endDate)
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * query is used as the LIKE pattern as given, with no wildcards added here, so a caller passes
   * %coffee% to match inside a note. amount is compared through its text form, so %50% also
   * matches an amount of 150.0.
   */
  override fun searchTransactions(query: String): LiveData<List<Transaction>> {
    val _sql: String = "\n        SELECT * FROM transactions \n        WHERE notes LIKE ? OR category LIKE ? OR account LIKE ? OR amount LIKE ? \n        ORDER BY date DESC\n    "
    return __db.invalidationTracker.createLiveData(arrayOf("transactions"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex++, query)
        _stmt.bindText(_argIndex++, query)
        _stmt.bindText(_argIndex++, query)
        _stmt.bindText(_argIndex++, query)
        val _result: MutableList<Transaction> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comZendetroDataEntityTransaction(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds one Transaction from the current row; the list and single-row queries here all select
   * *, so all ten columns are present.
   */
  private fun __entityStatementConverter_comZendetroDataEntityTransaction(statement: SQLiteStatement): Transaction {
    // Columns are looked up by name on each call, so a missing column throws instead of reading
    // the wrong field.
    val _cid: Int = getColumnIndexOrThrow(statement, "id")
    val _camount: Int = getColumnIndexOrThrow(statement, "amount")
    val _ctype: Int = getColumnIndexOrThrow(statement, "type")
    val _ccategory: Int = getColumnIndexOrThrow(statement, "category")
    val _caccount: Int = getColumnIndexOrThrow(statement, "account")
    val _ctoAccount: Int = getColumnIndexOrThrow(statement, "toAccount")
    val _cnotes: Int = getColumnIndexOrThrow(statement, "notes")
    val _cdate: Int = getColumnIndexOrThrow(statement, "date")
    val _ccreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
    val _crecurringSourceId: Int = getColumnIndexOrThrow(statement, "recurringSourceId")
    // toAccount and recurringSourceId are checked for NULL first; the other columns are read
    // straight, so they are expected to be non-null.
    return Transaction(
      id = statement.getLong(_cid),
      amount = statement.getDouble(_camount),
      type = statement.getText(_ctype),
      category = statement.getText(_ccategory),
      account = statement.getText(_caccount),
      toAccount = if (statement.isNull(_ctoAccount)) null else statement.getText(_ctoAccount),
      notes = statement.getText(_cnotes),
      date = statement.getLong(_cdate),
      createdAt = statement.getLong(_ccreatedAt),
      recurringSourceId = if (statement.isNull(_crecurringSourceId)) null else statement.getLong(_crecurringSourceId),
    )
  }

  public companion object {
    /**
     * This DAO declares no type converters, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
