/*
 * Implements AccountDao against a RoomDatabase by preparing SQLite statements directly. The
 * constructor builds an insert, a delete and an update adapter; each pairs an SQL string with a
 * bind routine that fills the placeholders from an Account. Write methods hand those adapters a
 * connection from performSuspending inside a transaction. Reads prepare their own SELECT, step
 * through the rows and map each one through a shared converter, closing the statement in finally.
 * Flow methods wrap the same read in createFlow so it re-runs when a named table changes.
 */
package com.zendetro.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zendetro.data.entity.Account
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

public class AccountDao_Impl(
  __db: RoomDatabase,
) : AccountDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAccount: EntityInsertAdapter<Account>

  private val __deleteAdapterOfAccount: EntityDeleteOrUpdateAdapter<Account>

  private val __updateAdapterOfAccount: EntityDeleteOrUpdateAdapter<Account>
  init {
    this.__db = __db
    this.__insertAdapterOfAccount = object : EntityInsertAdapter<Account>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a fresh row id; a non-zero id is
      // kept and, with OR REPLACE, overwrites the row already using it. Example: id 0 inserts a
      // new row, id 5 replaces row 5.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `accounts` (`id`,`name`,`balance`,`iconResName`,`iconColor`,`isDefault`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      // Placeholder indexes start at 1 and follow the column order in createQuery; the boolean
      // isDefault is stored as 1 or 0.
      protected override fun bind(statement: SQLiteStatement, entity: Account) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindDouble(3, entity.balance)
        statement.bindText(4, entity.iconResName)
        statement.bindText(5, entity.iconColor)
        statement.bindLong(6, (if (entity.isDefault) 1L else 0L))
        statement.bindLong(7, entity.createdAt)
      }
    }
    this.__deleteAdapterOfAccount = object : EntityDeleteOrUpdateAdapter<Account>() {
      protected override fun createQuery(): String = "DELETE FROM `accounts` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Account) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfAccount = object : EntityDeleteOrUpdateAdapter<Account>() {
      // The id is bound twice: once as the new value in SET and once at placeholder 8 for the
      // WHERE match. OR ABORT means a constraint violation stops the statement with an error
      // instead of replacing a row.
      protected override fun createQuery(): String = "UPDATE OR ABORT `accounts` SET `id` = ?,`name` = ?,`balance` = ?,`iconResName` = ?,`iconColor` = ?,`isDefault` = ?,`createdAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Account) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindDouble(3, entity.balance)
        statement.bindText(4, entity.iconResName)
        statement.bindText(5, entity.iconColor)
        statement.bindLong(6, (if (entity.isDefault) 1L else 0L))
        statement.bindLong(7, entity.createdAt)
        statement.bindLong(8, entity.id)
      }
    }
  }

  /**
   * The flags ask for a writable connection inside a transaction; insertAndReturnId yields the row
   * id SQLite assigned or kept.
   */
  override suspend fun insert(account: Account): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAccount.insertAndReturnId(_connection, account)
  }

  /**
   * Each account in the list goes through the same adapter within one transaction, so the id-0 and
   * replace rules of insert apply to each.
   */
  override suspend fun insertAll(accounts: List<Account>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAccount.insert(_connection, accounts)
  }

  /**
   * An Account whose id matches no row changes nothing and raises no error.
   */
  override suspend fun update(account: Account): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfAccount.handle(_connection, account)
  }

  override suspend fun delete(account: Account): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfAccount.handle(_connection, account)
  }

  override fun getAllAccounts(): Flow<List<Account>> {
    val _sql: String = "SELECT * FROM accounts ORDER BY id ASC"
    // createFlow re-runs this block and emits a new list whenever the accounts table is marked as
    // changed; the false flag keeps the read outside a transaction.
    return createFlow(__db, false, arrayOf("accounts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Account> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comZendetroDataEntityAccount(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same query as getAllAccounts once on a read-only connection, returning a snapshot
   * instead of a stream.
   */
  override suspend fun getAllAccountsSync(): List<Account> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM accounts ORDER BY id ASC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<Account> = mutableListOf()
      while (_stmt.step()) {
        _result.add(__entityStatementConverter_comZendetroDataEntityAccount(_stmt))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getAccountById(id: Long): Account? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM accounts WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex++, id)
      // When no row has that id, the method returns null and does not throw.
      if (_stmt.step()) __entityStatementConverter_comZendetroDataEntityAccount(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getAccountByName(name: String): Account? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM accounts WHERE name = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex++, name)
      // LIMIT 1 means that if several accounts share a name, only the first row SQLite returns is
      // used.
      if (_stmt.step()) __entityStatementConverter_comZendetroDataEntityAccount(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getAccountCount(): Int = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM accounts"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // COUNT(*) yields one row even on an empty table, so the result there is 0; the Long is
      // narrowed to Int.
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  override fun getTotalBalance(): Flow<Double?> {
    val _sql: String = "SELECT SUM(balance) FROM accounts"
    return createFlow(__db, false, arrayOf("accounts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SUM gives NULL when no rows exist, so isNull is checked first and the flow emits null,
        // not 0.0.
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getTotalIncome(): Flow<Double?> {
    val _sql: String = "SELECT SUM(amount) FROM transactions WHERE type = 'INCOME'"
    // This flow watches transactions, not accounts, because that is the table its SUM reads;
    // changes to accounts alone do not make it emit.
    return createFlow(__db, false, arrayOf("transactions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getTotalExpense(): Flow<Double?> {
    val _sql: String = "SELECT SUM(amount) FROM transactions WHERE type = 'EXPENSE'"
    // Only rows whose type is exactly 'EXPENSE' are summed; any other type string is left out of
    // both this total and the income one.
    return createFlow(__db, false, arrayOf("transactions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getDouble(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteById(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM accounts WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex++, id)
      // A single step executes the DELETE; an id with no row removes nothing and is not an error.
      _stmt.step()
      Unit
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM accounts"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
      Unit
    } finally {
      _stmt.close()
    }
  }

  /**
   * Column indexes are looked up by name on each call, so the column order of SELECT * does not
   * matter; getColumnIndexOrThrow fails if a column is absent. isDefault reads back as true for
   * any non-zero value, the reverse of the 1/0 bind.
   */
  private fun __entityStatementConverter_comZendetroDataEntityAccount(statement: SQLiteStatement): Account {
    val _cid: Int = getColumnIndexOrThrow(statement, "id")
    val _cname: Int = getColumnIndexOrThrow(statement, "name")
    val _cbalance: Int = getColumnIndexOrThrow(statement, "balance")
    val _ciconResName: Int = getColumnIndexOrThrow(statement, "iconResName")
    val _ciconColor: Int = getColumnIndexOrThrow(statement, "iconColor")
    val _cisDefault: Int = getColumnIndexOrThrow(statement, "isDefault")
    val _ccreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
    return Account(
      id = statement.getLong(_cid),
      name = statement.getText(_cname),
      balance = statement.getDouble(_cbalance),
      iconResName = statement.getText(_ciconResName),
      iconColor = statement.getText(_ciconColor),
      isDefault = statement.getLong(_cisDefault).toInt() != 0,
      createdAt = statement.getLong(_ccreatedAt),
    )
  }

  public companion object {
    /**
     * Returns no converter classes; every Account field is bound directly as text, real or
     * integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
