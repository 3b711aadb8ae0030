/*
 * Maps BudgetNotification objects to and from rows of the budget_notifications table, implementing
 * BudgetNotificationDao on a RoomDatabase. Three adapter objects hold the insert, update and
 * delete SQL and bind an entity's fields to numbered parameters. The suspend write methods run
 * those adapters, or hand-written statements, through performSuspending as non-read-only,
 * transactional work. Reads either return one snapshot or a LiveData that the invalidation tracker
 * re-runs whenever budget_notifications changes. Every row read is turned back into a
 * BudgetNotification column by column, restoring nulls and booleans.
 */
package com.zendetro.data.dao

import androidx.lifecycle.LiveData
import com.zendetro.data.entity.BudgetNotification
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Each method prepares its statement on the connection that Room hands in and closes it in a
 * finally block, so no statement outlives its call.
 */
class BudgetNotificationDao_Impl(
  private val __db: RoomDatabase,
) : BudgetNotificationDao {
  /**
   * Writes every column. Because of nullif(?, 0), an entity whose id is 0 stores NULL as the id so
   * the table can generate one. Any other id that already exists has its row replaced, because of
   * INSERT OR REPLACE.
   */
  private val insertAdapter: EntityInsertAdapter<BudgetNotification> = object :
      EntityInsertAdapter<BudgetNotification>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `budget_notifications` (`id`,`type`,`category`,`message`,`percentageUsed`,`detectedTransactionId`,`amount`,`timestamp`,`isRead`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    // Parameter positions 1 to 9 must follow the column order in the INSERT text exactly, or
    // values land in the wrong columns.
    override fun bind(statement: SQLiteStatement, entity: BudgetNotification) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.type)
      statement.bindText(3, entity.category)
      statement.bindText(4, entity.message)
      statement.bindLong(5, entity.percentageUsed.toLong())
      // The nullable fields are copied to a local first, so the null check and the bind both see
      // the same value.
      val _tmpDetectedTransactionId: Long? = entity.detectedTransactionId
      if (_tmpDetectedTransactionId == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpDetectedTransactionId)
      }
      val _tmpAmount: Double? = entity.amount
      if (_tmpAmount == null) {
        statement.bindNull(7)
      } else {
        statement.bindDouble(7, _tmpAmount)
      }
      statement.bindLong(8, entity.timestamp)
      // The boolean is stored as 1 or 0, matching the isRead = 0 filters in the queries below.
      val _tmp: Int = if (entity.isRead) 1 else 0
      statement.bindLong(9, _tmp.toLong())
    }
  }

  /**
   * The row is matched by id only; the entity's other fields do not affect which row is deleted.
   */
  private val deleteAdapter: EntityDeleteOrUpdateAdapter<BudgetNotification> = object :
      EntityDeleteOrUpdateAdapter<BudgetNotification>() {
    override fun createQuery(): String = "DELETE FROM `budget_notifications` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: BudgetNotification) {
      statement.bindLong(1, entity.id)
    }
  }

  /**
   * Sets every column from the entity. UPDATE OR ABORT stops the statement on a constraint
   * conflict instead of replacing rows.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<BudgetNotification> = object :
      EntityDeleteOrUpdateAdapter<BudgetNotification>() {
    override fun createQuery(): String = "UPDATE OR ABORT `budget_notifications` SET `id` = ?,`type` = ?,`category` = ?,`message` = ?,`percentageUsed` = ?,`detectedTransactionId` = ?,`amount` = ?,`timestamp` = ?,`isRead` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: BudgetNotification) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.type)
      statement.bindText(3, entity.category)
      statement.bindText(4, entity.message)
      statement.bindLong(5, entity.percentageUsed.toLong())
      val _tmpDetectedTransactionId: Long? = entity.detectedTransactionId
      if (_tmpDetectedTransactionId == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpDetectedTransactionId)
      }
      val _tmpAmount: Double? = entity.amount
      if (_tmpAmount == null) {
        statement.bindNull(7)
      } else {
        statement.bindDouble(7, _tmpAmount)
      }
      statement.bindLong(8, entity.timestamp)
      val _tmp: Int = if (entity.isRead) 1 else 0
      statement.bindLong(9, _tmp.toLong())
      // The tenth parameter repeats entity.id for the WHERE clause. The update therefore rewrites
      // the row with that id, and it changes nothing if no such row exists.
      statement.bindLong(10, entity.id)
    }
  }

  /**
   * Returns the row id that insertAndReturnId reports for the inserted row, which is the generated
   * id when the entity's id was 0.
   */
  override suspend fun insert(notification: BudgetNotification): Long = performSuspending(__db,
      false, true) { connection ->
    val _result: Long = insertAdapter.insertAndReturnId(connection, notification)
    _result
  }

  /**
   * All rows are written inside one transaction, and each one follows the same replace-on-conflict
   * rule as single inserts.
   */
  override suspend fun insertAll(notifications: List<BudgetNotification>): Unit =
      performSuspending(__db, false, true) { connection ->
    insertAdapter.insert(connection, notifications)
  }

  /**
   * The count of changed rows from handle is discarded, so a missing row goes unnoticed by the
   * caller.
   */
  override suspend fun update(notification: BudgetNotification): Unit = performSuspending(__db, false,
      true) { connection ->
    updateAdapter.handle(connection, notification)
  }

  /**
   * Like update, the caller is not told whether any row matched.
   */
  override suspend fun delete(notification: BudgetNotification): Unit = performSuspending(__db, false,
      true) { connection ->
    deleteAdapter.handle(connection, notification)
  }

  /**
   * Deleting an id that is not present changes nothing and raises no error.
   */
  override suspend fun deleteById(id: Long): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM budget_notifications WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // The finally block closes the statement even when step throws.
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row. Any LiveData built on this table is then invalidated and re-queried, so it
   * emits empty results.
   */
  override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM budget_notifications"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Newest first by timestamp. Rows with equal timestamps come back in no guaranteed order.
   */
  override fun getAllNotifications(): LiveData<List<BudgetNotification>> {
    val _sql: String = "SELECT * FROM budget_notifications ORDER BY timestamp DESC"
    // The query is registered against budget_notifications, so any write through this DAO makes
    // observers receive a freshly read list. The false flag runs it outside a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("budget_notifications"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the row loop, and an exception is
        // thrown if a column is missing.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfPercentageUsed: Int = getColumnIndexOrThrow(_stmt, "percentageUsed")
        val _columnIndexOfDetectedTransactionId: Int = getColumnIndexOrThrow(_stmt,
            "detectedTransactionId")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _result: MutableList<BudgetNotification> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so an empty table
        // yields an empty list.
        while (_stmt.step()) {
          val _item: BudgetNotification
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmpPercentageUsed: Int
          // The column is read as a Long and narrowed to Int. Values outside the Int range keep
          // only their low 32 bits.
          _tmpPercentageUsed = _stmt.getLong(_columnIndexOfPercentageUsed).toInt()
          val _tmpDetectedTransactionId: Long?
          if (_stmt.isNull(_columnIndexOfDetectedTransactionId)) {
            _tmpDetectedTransactionId = null
          } else {
            _tmpDetectedTransactionId = _stmt.getLong(_columnIndexOfDetectedTransactionId)
          }
          val _tmpAmount: Double?
          if (_stmt.isNull(_columnIndexOfAmount)) {
            _tmpAmount = null
          } else {
            _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsRead: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
          // Any nonzero value counts as read, not only 1.
          _tmpIsRead = _tmp != 0
          _item =
              BudgetNotification(id = _tmpId, type = _tmpType, category = _tmpCategory, message = _tmpMessage, percentageUsed = _tmpPercentageUsed, detectedTransactionId = _tmpDetectedTransactionId, amount = _tmpAmount, timestamp = _tmpTimestamp, isRead = _tmpIsRead)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping as getAllNotifications, but it runs once as a read-only call without a
   * transaction and returns a plain list.
   */
  override suspend fun getAllNotificationsSync(): List<BudgetNotification> {
    val _sql: String = "SELECT * FROM budget_notifications ORDER BY timestamp DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfPercentageUsed: Int = getColumnIndexOrThrow(_stmt, "percentageUsed")
        val _columnIndexOfDetectedTransactionId: Int = getColumnIndexOrThrow(_stmt,
            "detectedTransactionId")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _result: MutableList<BudgetNotification> = mutableListOf()
        while (_stmt.step()) {
          val _item: BudgetNotification
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmpPercentageUsed: Int
          _tmpPercentageUsed = _stmt.getLong(_columnIndexOfPercentageUsed).toInt()
          val _tmpDetectedTransactionId: Long?
          if (_stmt.isNull(_columnIndexOfDetectedTransactionId)) {
            _tmpDetectedTransactionId = null
          } else {
            _tmpDetectedTransactionId = _stmt.getLong(_columnIndexOfDetectedTransactionId)
          }
          val _tmpAmount: Double?
          if (_stmt.isNull(_columnIndexOfAmount)) {
            _tmpAmount = null
          } else {
            _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsRead: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp != 0
          _item =
              BudgetNotification(id = _tmpId, type = _tmpType, category = _tmpCategory, message = _tmpMessage, percentageUsed = _tmpPercentageUsed, detectedTransactionId = _tmpDetectedTransactionId, amount = _tmpAmount, timestamp = _tmpTimestamp, isRead = _tmpIsRead)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unread means isRead equals 0. The value is null only if the statement yields no row or a NULL
   * count.
   */
  override fun getUnreadCount(): LiveData<Int?> {
    val _sql: String = "SELECT COUNT(*) FROM budget_notifications WHERE isRead = 0"
    return __db.invalidationTracker.createLiveData(arrayOf("budget_notifications"), false) { _connection ->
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
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts every row whether read or not, and updates whenever the table changes.
   */
  override fun getNotificationCount(): LiveData<Int?> {
    val _sql: String = "SELECT COUNT(*) FROM budget_notifications"
    return __db.invalidationTracker.createLiveData(arrayOf("budget_notifications"), false) { _connection ->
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
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The isRead = 0 filter means only unread rows are rewritten. Calling it again when everything
   * is already read changes no rows.
   */
  override suspend fun markAllAsRead(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE budget_notifications SET isRead = 1 WHERE isRead = 0"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * The empty list means no type converters are needed, since every field binds as text, long or
     * double.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    // The statements that BudgetNotificationDaoLambda runs on a connection
    @JvmStatic
    public fun executeInsert(dao: BudgetNotificationDao_Impl, notification: BudgetNotification, connection: SQLiteConnection): Long =
        dao.insertAdapter.insertAndReturnId(connection, notification)

    /**
     * Like executeInsert, this runs the adapter on the connection it is given without opening its
     * own transaction. It returns the count of updated rows from handle, which is 0 when the id is
     * absent.
     */
    @JvmStatic
    public fun executeUpdate(dao: BudgetNotificationDao_Impl, notification: BudgetNotification, connection: SQLiteConnection): Int =
        dao.updateAdapter.handle(connection, notification)

    /**
     * Returns the number of deleted rows, which is 0 or 1 because the match is on id alone.
     */
    @JvmStatic
    public fun executeDelete(dao: BudgetNotificationDao_Impl, notification: BudgetNotification, connection: SQLiteConnection): Int =
        dao.deleteAdapter.handle(connection, notification)
  }
}
