/*
 * Supplies Room with the SQL and binding that delete one transactions row, matched only on
 * entity.id.
 */
package com.zendetro.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.zendetro.data.entity.Transaction

class TransactionDeleteAdapter() : EntityDeleteOrUpdateAdapter<Transaction>() {
  public override fun createQuery(): String = "DELETE FROM `transactions` WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: Transaction) {
    statement.bindLong(1, entity.id)
  }
}
