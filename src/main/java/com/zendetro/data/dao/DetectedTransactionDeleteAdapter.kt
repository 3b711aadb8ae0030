/*
 * Deletes one detected_transactions row by primary key: bind fills the single placeholder with the
 * entity's id, so no other field affects which row goes.
 */
package com.zendetro.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.zendetro.data.entity.DetectedTransaction

@Suppress(names = ["DEPRECATION"])
class DetectedTransactionDeleteAdapter : EntityDeleteOrUpdateAdapter<DetectedTransaction>() {
   public override fun createQuery(): String =
      "DELETE FROM `detected_transactions` WHERE `id` = ?"

   public override fun bind(statement: SQLiteStatement, entity: DetectedTransaction) {
      statement.bindLong(index = 1,value = entity.id)
   }
}
