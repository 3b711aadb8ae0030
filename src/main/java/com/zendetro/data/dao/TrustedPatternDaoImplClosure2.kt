package com.zendetro.data.dao

import com.zendetro.data.entity.TrustedPattern
import k1.d_2
import app.database.sqlite.c_2

class TrustedPatternDaoImplClosure2 : d_2<TrustedPattern>() {
  public override fun createQuery(): String = "DELETE FROM `trusted_patterns` WHERE `id` = ?"

  public override fun bind(statement: c_2, entity: TrustedPattern) {
    statement.d(1, entity.id)
  }
}
