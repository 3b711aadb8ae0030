/*
 * Implements BudgetDao over a RoomDatabase with prepared SQLite statements. The constructor builds
 * insert, delete and update adapters that bind Budget fields to placeholders. Write methods pass
 * these adapters a connection from performSuspending inside a transaction. Read methods prepare
 * their own SELECT on a read-only connection and map each row through one converter. Month and
 * year are Ints stored as SQLite integers and narrowed back on read.
 */
package com.zendetro.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zendetro.data.entity.Budget
import kotlin.reflect.KClass

public class BudgetDao_Impl(
  __db: RoomDatabase,
) : BudgetDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBudget: EntityInsertAdapter<Budget>

  private val __deleteAdapterOfBudget: EntityDeleteOrUpdateAdapter<Budget>

  private val __updateAdapterOfBudget: EntityDeleteOrUpdateAdapter<Budget>
  init {
    this.__db = __db
    this.__insertAdapterOfBudget = object : EntityInsertAdapter<Budget>() {
      // The limit column is quoted because LIMIT is an SQL keyword. nullif(?, 0) makes an id of 0
      // NULL so SQLite assigns a new id, while a non-zero id replaces any row already holding it.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `budgets` (`id`,`category`,`limit`,`month`,`year`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Budget) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.category)
        statement.bindDouble(3, entity.limit)
        // The Ints are widened to Long for SQLite integer binding; the converter narrows them back
        // with toInt.
        statement.bindLong(4, entity.month.toLong())
        statement.bindLong(5, entity.year.toLong())
        statement.bindLong(6, entity.createdAt)
      }
    }
    this.__deleteAdapterOfBudget = object : EntityDeleteOrUpdateAdapter<Budget>() {
      protected override fun createQuery(): String = "DELETE FROM `budgets` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Budget) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfBudget = object : EntityDeleteOrUpdateAdapter<Budget>() {
      // Placeholder 7 repeats the id for the WHERE match, so the row is found by its id; OR ABORT
      // raises an error on a constraint violation.
      protected override fun createQuery(): String = "UPDATE OR ABORT `budgets` SET `id` = ?,`category` = ?,`limit` = ?,`month` = ?,`year` = ?,`createdAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Budget) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.category)
        statement.bindDouble(3, entity.limit)
        statement.bindLong(4, entity.month.toLong())
        statement.bindLong(5, entity.year.toLong())
        statement.bindLong(6, entity.createdAt)
        statement.bindLong(7, entity.id)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction; the result is the row id of the inserted
   * or replacing row.
   */
  override suspend fun insert(budget: Budget): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBudget.insertAndReturnId(_connection, budget)
  }

  /**
   * Each budget in the list uses the same replace-on-conflict insert, all within one transaction.
   */
  override suspend fun insertAll(budgets: List<Budget>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBudget.insert(_connection, budgets)
  }

  override suspend fun update(budget: Budget): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfBudget.handle(_connection, budget)
  }

  override suspend fun delete(budget: Budget): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfBudget.handle(_connection, budget)
  }

  override suspend fun getBudgetById(id: Long): Budget? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM budgets WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex++, id)
      // Null when no budget has that id.
      if (_stmt.step()) __entityStatementConverter_comZendetroDataEntityBudget(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getBudgetsByMonth(month: Int, year: Int): List<Budget> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM budgets WHERE month = ? AND year = ? ORDER BY category ASC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Month binds to the first placeholder and year to the second, matching the order in the
      // SQL; swapping them would search the wrong period.
      _stmt.bindLong(_argIndex++, month.toLong())
      _stmt.bindLong(_argIndex++, year.toLong())
      val _result: MutableList<Budget> = mutableListOf()
      // Rows arrive sorted by category, and no match yields an empty list.
      while (_stmt.step()) {
        _result.add(__entityStatementConverter_comZendetroDataEntityBudget(_stmt))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getBudgetedCategories(month: Int, year: Int): List<String> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT category FROM budgets WHERE month = ? AND year = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex++, month.toLong())
      _stmt.bindLong(_argIndex++, year.toLong())
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        // Column 0 is category, the only column selected.
        _result.add(_stmt.getText(0))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getAllBudgetsSync(): List<Budget> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM budgets ORDER BY id ASC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<Budget> = mutableListOf()
      while (_stmt.step()) {
        _result.add(__entityStatementConverter_comZendetroDataEntityBudget(_stmt))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deleteById(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM budgets WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex++, id)
      // An id with no row deletes nothing and raises no error.
      _stmt.step()
      Unit
    } finally {
      _stmt.close()
    }
  }

  /**
   * With no WHERE clause, every budget row is removed.
   */
  override suspend fun deleteAllBudgets(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM budgets"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
      Unit
    } finally {
      _stmt.close()
    }
  }

  /**
   * Columns are found by name, so the converter works with any SELECT that returns all six,
   * including the quoted limit column; a missing column makes getColumnIndexOrThrow throw.
   */
  private fun __entityStatementConverter_comZendetroDataEntityBudget(statement: SQLiteStatement): Budget {
    val _cid: Int = getColumnIndexOrThrow(statement, "id")
    val _ccategory: Int = getColumnIndexOrThrow(statement, "category")
    val _climit: Int = getColumnIndexOrThrow(statement, "limit")
    val _cmonth: Int = getColumnIndexOrThrow(statement, "month")
    val _cyear: Int = getColumnIndexOrThrow(statement, "year")
    val _ccreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
    return Budget(
      id = statement.getLong(_cid),
      category = statement.getText(_ccategory),
      limit = statement.getDouble(_climit),
      month = statement.getLong(_cmonth).toInt(),
      year = statement.getLong(_cyear).toInt(),
      createdAt = statement.getLong(_ccreatedAt),
    )
  }

  public companion object {
    /**
     * No converter classes are listed, because every Budget field is bound as a plain text, real
     * or integer value.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
