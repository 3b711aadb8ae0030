/*
 * Deletes one trusted_patterns row whose id matches the entity's id.
 */
package com.zendetro.data.dao

import com.zendetro.data.entity.TrustedPattern
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class TrustedPatternDeleteAdapter : EntityDeleteOrUpdateAdapter<TrustedPattern>() {
  public override fun createQuery(): String = "DELETE FROM `trusted_patterns` WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: TrustedPattern) {
    // Only the id is bound, so the other fields of the entity do not affect which row is deleted.
    statement.bindLong(1, entity.id)
  }
}
