/*
 * Stores and reads RecurringTransaction rows in the recurring_transactions table for the
 * RecurringTransactionDao interface. Writes run through performSuspending as a write inside a
 * transaction. One-shot reads run on a read-only connection with no transaction. The LiveData
 * variants give a query block to the database's invalidation tracker, which re-runs it whenever
 * that table changes while the LiveData is observed. Each entity read prepares a statement, binds
 * any arguments, looks up column indexes by name, builds one entity per row and closes the
 * statement in a finally block, so a failed mapping does not leak the statement.
 */
package com.zendetro.data.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zendetro.data.entity.RecurringTransaction
import kotlin.reflect.KClass

/**
 * Takes the RoomDatabase that owns the recurring_transactions table. Every query and write in this
 * class goes through it.
 */
class RecurringTransactionDao_Impl(
  __db: RoomDatabase,
) : RecurringTransactionDao {
  /**
   * Only database handle used by the methods below. It is assigned once in init and never
   * reassigned.
   */
  private val __db: RoomDatabase

  /**
   * Turns a RecurringTransaction into an INSERT. Both insert and insertAll share it.
   */
  private val __insertAdapterOfRecurringTransaction: EntityInsertAdapter<RecurringTransaction>

  /**
   * Used only by delete(entity). deleteById and deleteAll issue their own SQL instead.
   */
  private val __deleteAdapterOfRecurringTransaction: EntityDeleteOrUpdateAdapter<RecurringTransaction>

  /**
   * Used only by update(entity). The partial updates further down write their columns with
   * hand-written UPDATE statements instead.
   */
  private val __updateAdapterOfRecurringTransaction: EntityDeleteOrUpdateAdapter<RecurringTransaction>
  /**
   * Builds the three adapters once, so each call reuses the same instances rather than creating
   * new ones.
   */
  init {
    this.__db = __db
    __insertAdapterOfRecurringTransaction = RecurringTransactionInsertAdapter()
    __deleteAdapterOfRecurringTransaction = RecurringTransactionDeleteAdapter()
    __updateAdapterOfRecurringTransaction = RecurringTransactionUpdateAdapter()
  }

  /**
   * Runs as a write (isReadOnly = false) inside a transaction (inTransaction = true). It returns
   * the row id that insertAndReturnId reports for the new row.
   */
  override suspend fun insert(recurringTransaction: RecurringTransaction): Long = performSuspending(__db, false, true) { _connection ->
    return@performSuspending __insertAdapterOfRecurringTransaction.insertAndReturnId(_connection, recurringTransaction)
  }

  /**
   * Inserts the whole list inside one transaction, so an exception on any element rolls back the
   * rows already inserted in this call. An empty list inserts nothing.
   */
  override suspend fun insertAll(transactions: List<RecurringTransaction>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRecurringTransaction.insert(_connection, transactions)
  }

  /**
   * The update adapter matches the row by the entity's key. If no row matches, nothing changes and
   * no error is raised.
   */
  override suspend fun update(recurringTransaction: RecurringTransaction): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfRecurringTransaction.handle(_connection, recurringTransaction)
  }

  /**
   * Deletes the row matching the entity's key through the delete adapter. A missing row is a
   * no-op.
   */
  override suspend fun delete(recurringTransaction: RecurringTransaction): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfRecurringTransaction.handle(_connection, recurringTransaction)
  }

  /**
   * Lists every recurring transaction with the most recently created first. The query block runs
   * again each time recurring_transactions is invalidated while the LiveData has an active
   * observer.
   */
  override fun getAllRecurringTransactions(): LiveData<List<RecurringTransaction>> {
    val _sql: String = "SELECT * FROM recurring_transactions ORDER BY createdAt DESC"
    // The invalidation tracker watches table writes. It is what turns this query into a LiveData
    // that refreshes itself.
    val connection = __db.invalidationTracker
    val tables = arrayOf("recurring_transactions")
    // The false argument means the block is not wrapped in a transaction. The tables array is the
    // full set of tables whose changes trigger a re-query, so a query that read another table
    // would also need that table listed here.
    return connection.createLiveData(tables, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The indexes are resolved by column name rather than position, so SELECT * still maps
        // correctly if the table's column order differs. A missing column throws before any row is
        // read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfFrequencyType: Int = getColumnIndexOrThrow(_stmt, "frequencyType")
        val _columnIndexOfFrequencyInterval: Int = getColumnIndexOrThrow(_stmt, "frequencyInterval")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfNextExecutionDate: Int = getColumnIndexOrThrow(_stmt, "nextExecutionDate")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfLastExecutedDate: Int = getColumnIndexOrThrow(_stmt, "lastExecutedDate")
        val _result: MutableList<RecurringTransaction> = mutableListOf()
        // step() moves to the next row and returns false after the last one. An empty table leaves
        // _result as an empty list, never null.
        while (_stmt.step()) {
          val _item: RecurringTransaction
          // A SQL NULL read with getLong comes back as 0, so endDate and lastExecutedDate are
          // checked with isNull first; that keeps "no date" distinct from a timestamp of 0.
          // isActive is stored as an integer, and any nonzero value maps to true: 1 and 2 both
          // become true, 0 becomes false.
          _item = RecurringTransaction(
            id = _stmt.getLong(_columnIndexOfId),
            type = _stmt.getText(_columnIndexOfType),
            amount = _stmt.getDouble(_columnIndexOfAmount),
            category = _stmt.getText(_columnIndexOfCategory),
            title = _stmt.getText(_columnIndexOfTitle),
            account = _stmt.getText(_columnIndexOfAccount),
            startDate = _stmt.getLong(_columnIndexOfStartDate),
            endDate = if (_stmt.isNull(_columnIndexOfEndDate)) null else _stmt.getLong(_columnIndexOfEndDate),
            frequencyType = _stmt.getText(_columnIndexOfFrequencyType),
            frequencyInterval = _stmt.getLong(_columnIndexOfFrequencyInterval).toInt(),
            notes = _stmt.getText(_columnIndexOfNotes),
            nextExecutionDate = _stmt.getLong(_columnIndexOfNextExecutionDate),
            isActive = (_stmt.getLong(_columnIndexOfIsActive).toInt() != 0),
            createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
            lastExecutedDate = if (_stmt.isNull(_columnIndexOfLastExecutedDate)) null else _stmt.getLong(_columnIndexOfLastExecutedDate),
          )
          // Rows are appended in the order the SQL returns them, so the list keeps the createdAt
          // DESC order.
          _result.add(_item)
        }
        // This value is what the LiveData emits for this run of the query.
        _result
      } finally {
        // Closing in finally frees the statement even when getColumnIndexOrThrow or a row mapping
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Reads the same rows as getAllRecurringTransactions once, as a suspend call. It runs read-only
   * (true) and outside a transaction (false), so it sees the table as it is at call time and does
   * not refresh.
   */
  override suspend fun getAllRecurringTransactionsSync(): List<RecurringTransaction> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM recurring_transactions ORDER BY createdAt DESC"
    // The statement belongs to this call alone and is closed in the finally block below.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
      val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
      val _columnIndexOfFrequencyType: Int = getColumnIndexOrThrow(_stmt, "frequencyType")
      val _columnIndexOfFrequencyInterval: Int = getColumnIndexOrThrow(_stmt, "frequencyInterval")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfNextExecutionDate: Int = getColumnIndexOrThrow(_stmt, "nextExecutionDate")
      val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfLastExecutedDate: Int = getColumnIndexOrThrow(_stmt, "lastExecutedDate")
      val _result: MutableList<RecurringTransaction> = mutableListOf()
      while (_stmt.step()) {
        val _item: RecurringTransaction
        _item = RecurringTransaction(
          id = _stmt.getLong(_columnIndexOfId),
          type = _stmt.getText(_columnIndexOfType),
          amount = _stmt.getDouble(_columnIndexOfAmount),
          category = _stmt.getText(_columnIndexOfCategory),
          title = _stmt.getText(_columnIndexOfTitle),
          account = _stmt.getText(_columnIndexOfAccount),
          startDate = _stmt.getLong(_columnIndexOfStartDate),
          endDate = if (_stmt.isNull(_columnIndexOfEndDate)) null else _stmt.getLong(_columnIndexOfEndDate),
          frequencyType = _stmt.getText(_columnIndexOfFrequencyType),
          frequencyInterval = _stmt.getLong(_columnIndexOfFrequencyInterval).toInt(),
          notes = _stmt.getText(_columnIndexOfNotes),
          nextExecutionDate = _stmt.getLong(_columnIndexOfNextExecutionDate),
          isActive = (_stmt.getLong(_columnIndexOfIsActive).toInt() != 0),
          createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
          lastExecutedDate = if (_stmt.isNull(_columnIndexOfLastExecutedDate)) null else _stmt.getLong(_columnIndexOfLastExecutedDate),
        )
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Lists only rows whose isActive column equals 1, with the soonest nextExecutionDate first. It
   * refreshes on any change to recurring_transactions, including changes to inactive rows.
   */
  override fun getActiveRecurringTransactions(): LiveData<List<RecurringTransaction>> {
    // Ascending order puts the next transaction due at index 0. Rows with equal dates come back in
    // an order the SQL leaves unspecified.
    val _sql: String = "SELECT * FROM recurring_transactions WHERE isActive = 1 ORDER BY nextExecutionDate ASC"
    val connection = __db.invalidationTracker
    val tables = arrayOf("recurring_transactions")
    return connection.createLiveData(tables, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfFrequencyType: Int = getColumnIndexOrThrow(_stmt, "frequencyType")
        val _columnIndexOfFrequencyInterval: Int = getColumnIndexOrThrow(_stmt, "frequencyInterval")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfNextExecutionDate: Int = getColumnIndexOrThrow(_stmt, "nextExecutionDate")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfLastExecutedDate: Int = getColumnIndexOrThrow(_stmt, "lastExecutedDate")
        val _result: MutableList<RecurringTransaction> = mutableListOf()
        while (_stmt.step()) {
          val _item: RecurringTransaction
          _item = RecurringTransaction(
            id = _stmt.getLong(_columnIndexOfId),
            type = _stmt.getText(_columnIndexOfType),
            amount = _stmt.getDouble(_columnIndexOfAmount),
            category = _stmt.getText(_columnIndexOfCategory),
            title = _stmt.getText(_columnIndexOfTitle),
            account = _stmt.getText(_columnIndexOfAccount),
            startDate = _stmt.getLong(_columnIndexOfStartDate),
            endDate = if (_stmt.isNull(_columnIndexOfEndDate)) null else _stmt.getLong(_columnIndexOfEndDate),
            frequencyType = _stmt.getText(_columnIndexOfFrequencyType),
            frequencyInterval = _stmt.getLong(_columnIndexOfFrequencyInterval).toInt(),
            notes = _stmt.getText(_columnIndexOfNotes),
            nextExecutionDate = _stmt.getLong(_columnIndexOfNextExecutionDate),
            isActive = (_stmt.getLong(_columnIndexOfIsActive).toInt() != 0),
            createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
            lastExecutedDate = if (_stmt.isNull(_columnIndexOfLastExecutedDate)) null else _stmt.getLong(_columnIndexOfLastExecutedDate),
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the same rows as getActiveRecurringTransactions once, without observing later changes.
   * It suits code that needs the current list inside a coroutine.
   */
  override suspend fun getActiveRecurringTransactionsSync(): List<RecurringTransaction> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM recurring_transactions WHERE isActive = 1 ORDER BY nextExecutionDate ASC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
      val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
      val _columnIndexOfFrequencyType: Int = getColumnIndexOrThrow(_stmt, "frequencyType")
      val _columnIndexOfFrequencyInterval: Int = getColumnIndexOrThrow(_stmt, "frequencyInterval")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfNextExecutionDate: Int = getColumnIndexOrThrow(_stmt, "nextExecutionDate")
      val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfLastExecutedDate: Int = getColumnIndexOrThrow(_stmt, "lastExecutedDate")
      val _result: MutableList<RecurringTransaction> = mutableListOf()
      while (_stmt.step()) {
        val _item: RecurringTransaction
        _item = RecurringTransaction(
          id = _stmt.getLong(_columnIndexOfId),
          type = _stmt.getText(_columnIndexOfType),
          amount = _stmt.getDouble(_columnIndexOfAmount),
          category = _stmt.getText(_columnIndexOfCategory),
          title = _stmt.getText(_columnIndexOfTitle),
          account = _stmt.getText(_columnIndexOfAccount),
          startDate = _stmt.getLong(_columnIndexOfStartDate),
          endDate = if (_stmt.isNull(_columnIndexOfEndDate)) null else _stmt.getLong(_columnIndexOfEndDate),
          frequencyType = _stmt.getText(_columnIndexOfFrequencyType),
          frequencyInterval = _stmt.getLong(_columnIndexOfFrequencyInterval).toInt(),
          notes = _stmt.getText(_columnIndexOfNotes),
          nextExecutionDate = _stmt.getLong(_columnIndexOfNextExecutionDate),
          isActive = (_stmt.getLong(_columnIndexOfIsActive).toInt() != 0),
          createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
          lastExecutedDate = if (_stmt.isNull(_columnIndexOfLastExecutedDate)) null else _stmt.getLong(_columnIndexOfLastExecutedDate),
        )
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns active rows that are due at currentTime and have not ended, soonest first. For
   * example, with currentTime = 1000, a row with nextExecutionDate 1000 and endDate NULL is
   * included, endDate 1000 is included, and endDate 950 is excluded; a row with nextExecutionDate
   * 1001 is not yet due.
   */
  override suspend fun getDueRecurringTransactions(currentTime: Long): List<RecurringTransaction> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "\n        SELECT * FROM recurring_transactions \n        WHERE isActive = 1 \n        AND nextExecutionDate <= ? \n        AND (endDate IS NULL OR endDate >= ?)\n        ORDER BY nextExecutionDate ASC\n    "
    // The SQL has two ? placeholders, the nextExecutionDate bound and the endDate bound, and both
    // take currentTime.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Placeholder indexes start at 1, not 0.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, currentTime)
      _argIndex = 2
      // The second placeholder is the endDate >= ? check. Binding a different value here would let
      // a caller test end dates against another moment than due dates.
      _stmt.bindLong(_argIndex, currentTime)
      // Column lookup happens after binding. Binding does not depend on the result columns, so
      // either order works.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
      val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
      val _columnIndexOfFrequencyType: Int = getColumnIndexOrThrow(_stmt, "frequencyType")
      val _columnIndexOfFrequencyInterval: Int = getColumnIndexOrThrow(_stmt, "frequencyInterval")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfNextExecutionDate: Int = getColumnIndexOrThrow(_stmt, "nextExecutionDate")
      val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfLastExecutedDate: Int = getColumnIndexOrThrow(_stmt, "lastExecutedDate")
      val _result: MutableList<RecurringTransaction> = mutableListOf()
      // Each row is mapped as in the methods above: nullable dates are checked with isNull, and
      // isActive is nonzero-to-true.
      while (_stmt.step()) {
        val _item: RecurringTransaction
        _item = RecurringTransaction(
          id = _stmt.getLong(_columnIndexOfId),
          type = _stmt.getText(_columnIndexOfType),
          amount = _stmt.getDouble(_columnIndexOfAmount),
          category = _stmt.getText(_columnIndexOfCategory),
          title = _stmt.getText(_columnIndexOfTitle),
          account = _stmt.getText(_columnIndexOfAccount),
          startDate = _stmt.getLong(_columnIndexOfStartDate),
          endDate = if (_stmt.isNull(_columnIndexOfEndDate)) null else _stmt.getLong(_columnIndexOfEndDate),
          frequencyType = _stmt.getText(_columnIndexOfFrequencyType),
          frequencyInterval = _stmt.getLong(_columnIndexOfFrequencyInterval).toInt(),
          notes = _stmt.getText(_columnIndexOfNotes),
          nextExecutionDate = _stmt.getLong(_columnIndexOfNextExecutionDate),
          isActive = (_stmt.getLong(_columnIndexOfIsActive).toInt() != 0),
          createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
          lastExecutedDate = if (_stmt.isNull(_columnIndexOfLastExecutedDate)) null else _stmt.getLong(_columnIndexOfLastExecutedDate),
        )
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets both execution timestamps of one row in a single statement, inside a write transaction.
   * If the id matches no row, the UPDATE changes nothing and no error is raised.
   */
  override suspend fun updateExecutionDates(
    id: Long,
    nextDate: Long,
    lastDate: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE recurring_transactions SET nextExecutionDate = ?, lastExecutedDate = ? WHERE id = ?"
    // The bind order has to follow the placeholder order in the SQL: nextExecutionDate first, then
    // lastExecutedDate, then the id in the WHERE clause.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, nextDate)
      _argIndex = 2
      _stmt.bindLong(_argIndex, lastDate)
      _argIndex = 3
      _stmt.bindLong(_argIndex, id)
      // A single step() runs the UPDATE. No rows are returned and the change count is not read, so
      // the caller cannot tell whether a row matched.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes an explicit active flag, unlike toggleActiveStatus, which flips whatever value is
   * stored. Calling it twice with the same value leaves the row unchanged.
   */
  override suspend fun updateActiveStatus(id: Long, isActive: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE recurring_transactions SET isActive = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The Boolean is stored as an integer: true becomes 1 and false becomes 0. The WHERE
      // isActive = 1 filters in the active queries depend on this.
      val _tmp: Int = if (isActive) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      // Runs the UPDATE. A missing id leaves the table as it was.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Emits the row with this id, or null when none exists. It re-emits on any change to
   * recurring_transactions, so deleting the row makes the next emission null.
   */
  override fun getRecurringTransactionByIdLive(id: Long): LiveData<RecurringTransaction?> {
    val _sql: String = "SELECT * FROM recurring_transactions WHERE id = ?"
    val connection = __db.invalidationTracker
    val tables = arrayOf("recurring_transactions")
    return connection.createLiveData(tables, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound once, before the first step. Each re-run of the block prepares and binds
        // the statement again.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfFrequencyType: Int = getColumnIndexOrThrow(_stmt, "frequencyType")
        val _columnIndexOfFrequencyInterval: Int = getColumnIndexOrThrow(_stmt, "frequencyInterval")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfNextExecutionDate: Int = getColumnIndexOrThrow(_stmt, "nextExecutionDate")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfLastExecutedDate: Int = getColumnIndexOrThrow(_stmt, "lastExecutedDate")
        // Declared nullable because id = ? may match no row.
        val _result: RecurringTransaction?
        if (_stmt.step()) {
          // Each column is read into its own local first and then passed to the constructor by
          // position. The argument order on the constructor line must therefore match the entity's
          // parameter order.
          val _tmpEntity: RecurringTransaction
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmpStartDate: Long
          _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate)
          val _tmpEndDate: Long?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmpEndDate = null
          } else {
            _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate)
          }
          val _tmpFrequencyType: String
          _tmpFrequencyType = _stmt.getText(_columnIndexOfFrequencyType)
          val _tmpFrequencyInterval: Int
          _tmpFrequencyInterval = _stmt.getLong(_columnIndexOfFrequencyInterval).toInt()
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpNextExecutionDate: Long
          _tmpNextExecutionDate = _stmt.getLong(_columnIndexOfNextExecutionDate)
          val _tmpIsActive: Boolean
          val _tmp: Int
          // isActive comes out as an integer and is turned into a Boolean by comparing with 0. Any
          // nonzero stored value reads as true.
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpLastExecutedDate: Long?
          if (_stmt.isNull(_columnIndexOfLastExecutedDate)) {
            _tmpLastExecutedDate = null
          } else {
            _tmpLastExecutedDate = _stmt.getLong(_columnIndexOfLastExecutedDate)
          }
          // The arguments are positional. Swapping two values of the same type, such as startDate
          // and createdAt, would still compile but would mix up the fields.
          _tmpEntity = RecurringTransaction(_tmpId,_tmpType,_tmpAmount,_tmpCategory,_tmpTitle,_tmpAccount,_tmpStartDate,_tmpEndDate,_tmpFrequencyType,_tmpFrequencyInterval,_tmpNotes,_tmpNextExecutionDate,_tmpIsActive,_tmpCreatedAt,_tmpLastExecutedDate)
          _result = _tmpEntity
        } else {
          // No row matched the id, so the LiveData emits null rather than throwing.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fetches one row by id once, on a read-only connection. It returns null when the id is absent.
   */
  override suspend fun getRecurringTransactionById(id: Long): RecurringTransaction? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM recurring_transactions WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
      val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
      val _columnIndexOfFrequencyType: Int = getColumnIndexOrThrow(_stmt, "frequencyType")
      val _columnIndexOfFrequencyInterval: Int = getColumnIndexOrThrow(_stmt, "frequencyInterval")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfNextExecutionDate: Int = getColumnIndexOrThrow(_stmt, "nextExecutionDate")
      val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfLastExecutedDate: Int = getColumnIndexOrThrow(_stmt, "lastExecutedDate")
      val _result: RecurringTransaction?
      if (_stmt.step()) {
        // Only the first row is read. Since the query matches on id, at most one row is expected.
        val _tmpEntity: RecurringTransaction
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpAmount: Double
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
        val _tmpCategory: String
        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpAccount: String
        _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        val _tmpStartDate: Long
        _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate)
        val _tmpEndDate: Long?
        if (_stmt.isNull(_columnIndexOfEndDate)) {
          _tmpEndDate = null
        } else {
          _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate)
        }
        val _tmpFrequencyType: String
        _tmpFrequencyType = _stmt.getText(_columnIndexOfFrequencyType)
        val _tmpFrequencyInterval: Int
        _tmpFrequencyInterval = _stmt.getLong(_columnIndexOfFrequencyInterval).toInt()
        val _tmpNotes: String
        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        val _tmpNextExecutionDate: Long
        _tmpNextExecutionDate = _stmt.getLong(_columnIndexOfNextExecutionDate)
        val _tmpIsActive: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
        _tmpIsActive = _tmp != 0
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpLastExecutedDate: Long?
        if (_stmt.isNull(_columnIndexOfLastExecutedDate)) {
          _tmpLastExecutedDate = null
        } else {
          _tmpLastExecutedDate = _stmt.getLong(_columnIndexOfLastExecutedDate)
        }
        // Constructed in the same positional order as in getRecurringTransactionByIdLive.
        _tmpEntity = RecurringTransaction(_tmpId,_tmpType,_tmpAmount,_tmpCategory,_tmpTitle,_tmpAccount,_tmpStartDate,_tmpEndDate,_tmpFrequencyType,_tmpFrequencyInterval,_tmpNotes,_tmpNextExecutionDate,_tmpIsActive,_tmpCreatedAt,_tmpLastExecutedDate)
        _result = _tmpEntity
      } else {
        // Returned when step() finds no row for the id.
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes by primary key without needing an entity instance. A missing id deletes nothing and
   * raises no error.
   */
  override suspend fun deleteById(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM recurring_transactions WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // A single step() runs the DELETE. How many rows went is not reported back.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Flips the stored flag in SQL, so no read-then-write round trip is needed. SQLite's NOT turns 1
   * into 0 and 0 into 1, any other nonzero value into 0, and NULL stays NULL.
   */
  override suspend fun toggleActiveStatus(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE recurring_transactions SET isActive = NOT isActive WHERE id = ?"
    // The only bound value is the id. The new flag is computed by the database from the current
    // one.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row in recurring_transactions. Because this writes to the table the LiveData
   * queries watch, their observers get a re-query and see empty results or null.
   */
  override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM recurring_transactions"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // One step() runs the DELETE for the whole table.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Counts active rows and updates whenever recurring_transactions changes. The type is Int?
   * although COUNT(*) returns exactly one row, so an empty table yields 0 rather than null.
   */
  override fun getActiveCount(): LiveData<Int?> {
    val _sql: String = "SELECT COUNT(*) FROM recurring_transactions WHERE isActive = 1"
    val connection = __db.invalidationTracker
    val tables = arrayOf("recurring_transactions")
    return connection.createLiveData(tables, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          // Column index 0 is used because COUNT(*) is the only column in the result.
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // COUNT(*) is read as a Long and narrowed to Int for the LiveData value.
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          // Reached only if the count query returns no row at all.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts all rows, active or not, and is re-queried on every change to recurring_transactions.
   * On an empty table the emitted value is 0.
   */
  override fun getTotalCount(): LiveData<Int?> {
    val _sql: String = "SELECT COUNT(*) FROM recurring_transactions"
    val connection = __db.invalidationTracker
    val tables = arrayOf("recurring_transactions")
    return connection.createLiveData(tables, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          // Same fallback as getActiveCount when no row comes back.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists any type converter classes this DAO depends on.
   */
  public companion object {
    /**
     * Empty because every column is read with getLong, getDouble or getText, which map directly to
     * Long, Int, Double, Boolean and String fields without a converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
