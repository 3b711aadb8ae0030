/*
 * Supplies the INSERT OR REPLACE statement for transactions and binds a Transaction to its ten
 * placeholders. The order follows the column list in createQuery.
 */
package com.zendetro.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.zendetro.data.entity.Transaction

class TransactionInsertAdapter() : EntityInsertAdapter<Transaction>() {
  public override fun createQuery(): String {
    // nullif(?, 0) makes an id of 0 become NULL, so SQLite assigns a fresh rowid. A nonzero id
    // overwrites any existing row with that id.
    return "INSERT OR REPLACE INTO `transactions` (`id`,`amount`,`type`,`category`,`account`,`toAccount`,`notes`,`date`,`createdAt`,`recurringSourceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
  }

  public override fun bind(statement: SQLiteStatement, entity: Transaction) {
    statement.bindLong(1, entity.id)
    statement.bindDouble(2, entity.amount)
    statement.bindText(3, entity.type)
    statement.bindText(4, entity.category)
    statement.bindText(5, entity.account)
    // toAccount and recurringSourceId are bound as SQL NULL when absent. The paging sources read
    // them back to null through isNull.
    val _tmpToAccount: String? = entity.toAccount
    if (_tmpToAccount == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpToAccount)
    }
    statement.bindText(7, entity.notes)
    statement.bindLong(8, entity.date)
    statement.bindLong(9, entity.createdAt)
    val _tmpRecurringSourceId: Long? = entity.recurringSourceId
    if (_tmpRecurringSourceId == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpRecurringSourceId)
    }
  }
}
