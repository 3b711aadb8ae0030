/*
 * Implements CategoryDao over a RoomDatabase with prepared SQLite statements. Three adapters built
 * in the constructor bind Category fields for insert, delete and update, and the write methods run
 * them through performSuspending in a transaction. Reads either run once on a read-only connection
 * or, for the Flow methods, are wrapped by createFlow so the query re-runs whenever the categories
 * table changes. Every row becomes a Category through one shared converter, and each statement is
 * closed in finally.
 */
package com.zendetro.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zendetro.data.entity.Category
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

public class CategoryDao_Impl(
  __db: RoomDatabase,
) : CategoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCategory: EntityInsertAdapter<Category>

  private val __deleteAdapterOfCategory: EntityDeleteOrUpdateAdapter<Category>

  private val __updateAdapterOfCategory: EntityDeleteOrUpdateAdapter<Category>
  init {
    this.__db = __db
    this.__insertAdapterOfCategory = object : EntityInsertAdapter<Category>() {
      // nullif(?, 0) maps an id of 0 to NULL so SQLite assigns the next id; a non-zero id, with OR
      // REPLACE, replaces the row that already has it. Example: inserting id 3 over an existing id
      // 3 drops the old row first.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `categories` (`id`,`name`,`type`,`iconName`,`isDefault`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Category) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.type)
        statement.bindText(4, entity.iconName)
        // isDefault is stored as 1 or 0, and the converter reads any non-zero value back as true.
        statement.bindLong(5, (if (entity.isDefault) 1L else 0L))
        statement.bindLong(6, entity.createdAt)
      }
    }
    this.__deleteAdapterOfCategory = object : EntityDeleteOrUpdateAdapter<Category>() {
      // Only the id is used to pick the row to delete.
      protected override fun createQuery(): String = "DELETE FROM `categories` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Category) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfCategory = object : EntityDeleteOrUpdateAdapter<Category>() {
      // The id fills both the SET list and placeholder 7 in WHERE, so the row is matched by id and
      // its other columns are overwritten; OR ABORT stops with an error on a constraint violation.
      protected override fun createQuery(): String = "UPDATE OR ABORT `categories` SET `id` = ?,`name` = ?,`type` = ?,`iconName` = ?,`isDefault` = ?,`createdAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Category) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.type)
        statement.bindText(4, entity.iconName)
        statement.bindLong(5, (if (entity.isDefault) 1L else 0L))
        statement.bindLong(6, entity.createdAt)
        statement.bindLong(7, entity.id)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction and returns the id SQLite assigned or kept.
   */
  override suspend fun insert(category: Category): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCategory.insertAndReturnId(_connection, category)
  }

  /**
   * The whole list is inserted within one transaction through the same adapter.
   */
  override suspend fun insertAll(categories: List<Category>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCategory.insert(_connection, categories)
  }

  /**
   * An id that matches no row leaves the table unchanged.
   */
  override suspend fun update(category: Category): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfCategory.handle(_connection, category)
  }

  override suspend fun delete(category: Category): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfCategory.handle(_connection, category)
  }

  override fun getAllCategories(): Flow<List<Category>> {
    val _sql: String = "SELECT * FROM categories ORDER BY name ASC"
    // categories is the only table watched, so the flow emits a fresh name-sorted list after any
    // change to it.
    return createFlow(__db, false, arrayOf("categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Category> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comZendetroDataEntityCategory(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the same name-sorted list once on a read-only connection.
   */
  override suspend fun getAllCategoriesSync(): List<Category> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM categories ORDER BY name ASC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<Category> = mutableListOf()
      while (_stmt.step()) {
        _result.add(__entityStatementConverter_comZendetroDataEntityCategory(_stmt))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The type argument is bound, not pasted into the SQL, so it is matched exactly as text; the
   * flow re-runs with the same bound value on each table change.
   */
  override fun getCategoriesByType(type: String): Flow<List<Category>> {
    val _sql: String = "SELECT * FROM categories WHERE type = ? ORDER BY name ASC"
    return createFlow(__db, false, arrayOf("categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex++, type)
        val _result: MutableList<Category> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comZendetroDataEntityCategory(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getExpenseCategories(): Flow<List<Category>> {
    // Works like getCategoriesByType with the literal 'EXPENSE'; a category whose type differs in
    // case or spelling is not returned.
    val _sql: String = "SELECT * FROM categories WHERE type = 'EXPENSE' ORDER BY name ASC"
    return createFlow(__db, false, arrayOf("categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Category> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comZendetroDataEntityCategory(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getIncomeCategories(): Flow<List<Category>> {
    // Works like the expense query but for rows whose type is exactly 'INCOME'.
    val _sql: String = "SELECT * FROM categories WHERE type = 'INCOME' ORDER BY name ASC"
    return createFlow(__db, false, arrayOf("categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Category> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comZendetroDataEntityCategory(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getCategoryById(id: Long): Category? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM categories WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex++, id)
      // Null when no category has that id.
      if (_stmt.step()) __entityStatementConverter_comZendetroDataEntityCategory(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * Both name and type must match exactly; LIMIT 1 returns only the first row if several share
   * that pair.
   */
  override suspend fun getCategoryByNameAndType(name: String, type: String): Category? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM categories WHERE name = ? AND type = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex++, name)
      _stmt.bindText(_argIndex++, type)
      if (_stmt.step()) __entityStatementConverter_comZendetroDataEntityCategory(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deleteById(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM categories WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex++, id)
      // A single step runs the DELETE, and a missing id removes nothing.
      _stmt.step()
      Unit
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deleteAllCategories(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM categories"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
      Unit
    } finally {
      _stmt.close()
    }
  }

  override suspend fun getCategoryCount(): Int = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM categories"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // COUNT(*) yields one row even on an empty table, giving 0; the Long is narrowed to Int.
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up each column index by name for every row, so column order in the SELECT does not
   * matter; getColumnIndexOrThrow fails if any of the six columns is absent.
   */
  private fun __entityStatementConverter_comZendetroDataEntityCategory(statement: SQLiteStatement): Category {
    val _cid: Int = getColumnIndexOrThrow(statement, "id")
    val _cname: Int = getColumnIndexOrThrow(statement, "name")
    val _ctype: Int = getColumnIndexOrThrow(statement, "type")
    val _ciconName: Int = getColumnIndexOrThrow(statement, "iconName")
    val _cisDefault: Int = getColumnIndexOrThrow(statement, "isDefault")
    val _ccreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
    return Category(
      id = statement.getLong(_cid),
      name = statement.getText(_cname),
      type = statement.getText(_ctype),
      iconName = statement.getText(_ciconName),
      isDefault = statement.getLong(_cisDefault).toInt() != 0,
      createdAt = statement.getLong(_ccreatedAt),
    )
  }

  public companion object {
    /**
     * No converter classes are listed, because each Category field maps directly to a text or
     * integer column.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
