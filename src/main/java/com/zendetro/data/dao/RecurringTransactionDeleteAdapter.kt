/*
 * Supplies Room with the SQL and binding that delete one recurring_transactions row by its id.
 * Only entity.id is bound; all other fields are ignored.
 */
package com.zendetro.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.zendetro.data.entity.RecurringTransaction

class RecurringTransactionDeleteAdapter() : EntityDeleteOrUpdateAdapter<RecurringTransaction>() {
  public override fun createQuery(): String = "DELETE FROM `recurring_transactions` WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: RecurringTransaction) {
    statement.bindLong(1, entity.id)
  }
}
