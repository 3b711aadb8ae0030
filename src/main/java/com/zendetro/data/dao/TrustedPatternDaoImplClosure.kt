package com.zendetro.data.dao

import com.zendetro.data.entity.TrustedPattern
import k1.e_2
import app.database.sqlite.c_2

class TrustedPatternDaoImplClosure : e_2<TrustedPattern>() {
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `trusted_patterns` (`id`,`patternHash`,`patternType`,`patternValue`,`confidenceBoost`,`sampleCount`,`lastSeenAt`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

  public override fun bind(statement: c_2, entity: TrustedPattern) {
    statement.d(1, entity.id)
    statement.w(2, entity.patternHash)
    statement.w(3, entity.patternType)
    statement.w(4, entity.patternValue)
    statement.d(5, entity.confidenceBoost.toDouble())
    statement.d(6, entity.sampleCount.toLong())
    statement.d(7, entity.lastSeenAt)
    statement.d(8, entity.createdAt)
  }
}
