/*
 * Inserts a TrustedPattern into trusted_patterns by binding its eight fields to the placeholders
 * in the order of the column list. A row that conflicts on a key is replaced rather than rejected.
 */
package com.zendetro.data.dao

import com.zendetro.data.entity.TrustedPattern
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class TrustedPatternInsertAdapter : EntityInsertAdapter<TrustedPattern>() {
  /**
   * nullif sends NULL instead of 0, so an entity still holding id 0 is inserted without an
   * explicit id.
   */
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `trusted_patterns` (`id`,`patternHash`,`patternType`,`patternValue`,`confidenceBoost`,`sampleCount`,`lastSeenAt`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: TrustedPattern) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.patternHash)
    statement.bindText(3, entity.patternType)
    statement.bindText(4, entity.patternValue)
    // Placeholders are 1-based; the float boost is widened to Double and the Int count to Long for
    // binding.
    statement.bindDouble(5, entity.confidenceBoost.toDouble())
    statement.bindLong(6, entity.sampleCount.toLong())
    statement.bindLong(7, entity.lastSeenAt)
    statement.bindLong(8, entity.createdAt)
  }
}
