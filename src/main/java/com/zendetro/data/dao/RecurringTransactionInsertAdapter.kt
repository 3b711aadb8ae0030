/*
 * Supplies the INSERT OR REPLACE statement for recurring_transactions and binds a
 * RecurringTransaction to its fifteen placeholders. Placeholder numbers follow the column list in
 * createQuery, so the two must change together.
 */
package com.zendetro.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.zendetro.data.entity.RecurringTransaction

class RecurringTransactionInsertAdapter() : EntityInsertAdapter<RecurringTransaction>() {
  public override fun createQuery(): String {
    // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite assign a new rowid. Any other id
    // replaces the row with that id if one exists.
    return "INSERT OR REPLACE INTO `recurring_transactions` (`id`,`type`,`amount`,`category`,`title`,`account`,`startDate`,`endDate`,`frequencyType`,`frequencyInterval`,`notes`,`nextExecutionDate`,`isActive`,`createdAt`,`lastExecutedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
  }

  public override fun bind(statement: SQLiteStatement, entity: RecurringTransaction) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.type)
    statement.bindDouble(3, entity.amount)
    statement.bindText(4, entity.category)
    statement.bindText(5, entity.title)
    statement.bindText(6, entity.account)
    statement.bindLong(7, entity.startDate)
    // Nullable endDate and lastExecutedDate are bound as SQL NULL when absent, so "endDate IS
    // NULL" checks in queries can match them.
    val _tmpEndDate: Long? = entity.endDate
    if (_tmpEndDate == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpEndDate)
    }
    statement.bindText(9, entity.frequencyType)
    statement.bindLong(10, entity.frequencyInterval.toLong())
    statement.bindText(11, entity.notes)
    statement.bindLong(12, entity.nextExecutionDate)
    // The Boolean is stored as 1 or 0, the form that isActive = 1 filters compare against.
    val _tmp: Int = if (entity.isActive) 1 else 0
    statement.bindLong(13, _tmp.toLong())
    statement.bindLong(14, entity.createdAt)
    val _tmpLastExecutedDate: Long? = entity.lastExecutedDate
    if (_tmpLastExecutedDate == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpLastExecutedDate)
    }
  }
}
