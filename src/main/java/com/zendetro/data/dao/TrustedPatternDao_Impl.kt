package com.zendetro.data.dao

import com.zendetro.data.entity.TrustedPattern
import k1.d_2
import k1.e_2
import k1.i0
import m1.j
import m1.v_2
import app.database.sqlite.c_2
import z4.h_2

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class TrustedPatternDao_Impl(
  __db: i0,
) : TrustedPatternDao {
  private val __db: i0

  private val __insertAdapterOfTrustedPattern: e_2<TrustedPattern>

  private val __deleteAdapterOfTrustedPattern: d_2<TrustedPattern>

  private val __updateAdapterOfTrustedPattern: d_2<TrustedPattern>
  init {
    this.__db = __db
    this.__insertAdapterOfTrustedPattern = TrustedPatternDaoImplClosure()
    this.__deleteAdapterOfTrustedPattern = TrustedPatternDaoImplClosure2()
    this.__updateAdapterOfTrustedPattern = TrustedPatternDaoImplClosure3()
  }

  public override suspend fun insert(pattern: TrustedPattern): Long = j.I(__db, false, true) { _connection ->
    __insertAdapterOfTrustedPattern.insertAndReturnId(_connection, pattern)
  }

  public override suspend fun insertAll(patterns: List<TrustedPattern>): Unit = j.I(__db, false, true) { _connection ->
    __insertAdapterOfTrustedPattern.insert(_connection, patterns)
  }

  public override suspend fun update(pattern: TrustedPattern): Unit = j.I(__db, false, true) { _connection ->
    __updateAdapterOfTrustedPattern.handle(_connection, pattern)
  }

  public override suspend fun delete(pattern: TrustedPattern): Unit = j.I(__db, false, true) { _connection ->
    __deleteAdapterOfTrustedPattern.handle(_connection, pattern)
  }

  public override suspend fun getById(id: Long): TrustedPattern? {
    val _sql: String = "SELECT * FROM trusted_patterns WHERE id = ?"
    return j.I(__db, true, false) { _connection ->
      val _stmt: c_2 = _connection.N(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.d(_argIndex, id)
        val _columnIndexOfId: Int = j.A(_stmt, "id")
        val _columnIndexOfPatternHash: Int = j.A(_stmt, "patternHash")
        val _columnIndexOfPatternType: Int = j.A(_stmt, "patternType")
        val _columnIndexOfPatternValue: Int = j.A(_stmt, "patternValue")
        val _columnIndexOfConfidenceBoost: Int = j.A(_stmt, "confidenceBoost")
        val _columnIndexOfSampleCount: Int = j.A(_stmt, "sampleCount")
        val _columnIndexOfLastSeenAt: Int = j.A(_stmt, "lastSeenAt")
        val _columnIndexOfCreatedAt: Int = j.A(_stmt, "createdAt")
        val _result: TrustedPattern?
        if (_stmt.I()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPatternHash: String
          _tmpPatternHash = _stmt.j(_columnIndexOfPatternHash)
          val _tmpPatternType: String
          _tmpPatternType = _stmt.j(_columnIndexOfPatternType)
          val _tmpPatternValue: String
          _tmpPatternValue = _stmt.j(_columnIndexOfPatternValue)
          val _tmpConfidenceBoost: Int
          _tmpConfidenceBoost = _stmt.getLong(_columnIndexOfConfidenceBoost).toInt()
          val _tmpSampleCount: Int
          _tmpSampleCount = _stmt.getLong(_columnIndexOfSampleCount).toInt()
          val _tmpLastSeenAt: Long
          _tmpLastSeenAt = _stmt.getLong(_columnIndexOfLastSeenAt)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result = TrustedPattern(_tmpId,_tmpPatternHash,_tmpPatternType,_tmpPatternValue,_tmpConfidenceBoost,_tmpSampleCount,_tmpLastSeenAt,_tmpCreatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findByHash(hash: String): TrustedPattern? {
    val _sql: String = "SELECT * FROM trusted_patterns WHERE patternHash = ? LIMIT 1"
    return j.I(__db, true, false) { _connection ->
      val _stmt: c_2 = _connection.N(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.w(_argIndex, hash)
        val _columnIndexOfId: Int = j.A(_stmt, "id")
        val _columnIndexOfPatternHash: Int = j.A(_stmt, "patternHash")
        val _columnIndexOfPatternType: Int = j.A(_stmt, "patternType")
        val _columnIndexOfPatternValue: Int = j.A(_stmt, "patternValue")
        val _columnIndexOfConfidenceBoost: Int = j.A(_stmt, "confidenceBoost")
        val _columnIndexOfSampleCount: Int = j.A(_stmt, "sampleCount")
        val _columnIndexOfLastSeenAt: Int = j.A(_stmt, "lastSeenAt")
        val _columnIndexOfCreatedAt: Int = j.A(_stmt, "createdAt")
        val _result: TrustedPattern?
        if (_stmt.I()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPatternHash: String
          _tmpPatternHash = _stmt.j(_columnIndexOfPatternHash)
          val _tmpPatternType: String
          _tmpPatternType = _stmt.j(_columnIndexOfPatternType)
          val _tmpPatternValue: String
          _tmpPatternValue = _stmt.j(_columnIndexOfPatternValue)
          val _tmpConfidenceBoost: Int
          _tmpConfidenceBoost = _stmt.getLong(_columnIndexOfConfidenceBoost).toInt()
          val _tmpSampleCount: Int
          _tmpSampleCount = _stmt.getLong(_columnIndexOfSampleCount).toInt()
          val _tmpLastSeenAt: Long
          _tmpLastSeenAt = _stmt.getLong(_columnIndexOfLastSeenAt)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result = TrustedPattern(_tmpId,_tmpPatternHash,_tmpPatternType,_tmpPatternValue,_tmpConfidenceBoost,_tmpSampleCount,_tmpLastSeenAt,_tmpCreatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllPatterns(): h_2<List<TrustedPattern>> {
    val _sql: String = "SELECT * FROM trusted_patterns ORDER BY lastSeenAt DESC"
    return j.s(__db, false, arrayOf("trusted_patterns")) { _connection ->
      val _stmt: c_2 = _connection.N(_sql)
      try {
        val _columnIndexOfId: Int = j.A(_stmt, "id")
        val _columnIndexOfPatternHash: Int = j.A(_stmt, "patternHash")
        val _columnIndexOfPatternType: Int = j.A(_stmt, "patternType")
        val _columnIndexOfPatternValue: Int = j.A(_stmt, "patternValue")
        val _columnIndexOfConfidenceBoost: Int = j.A(_stmt, "confidenceBoost")
        val _columnIndexOfSampleCount: Int = j.A(_stmt, "sampleCount")
        val _columnIndexOfLastSeenAt: Int = j.A(_stmt, "lastSeenAt")
        val _columnIndexOfCreatedAt: Int = j.A(_stmt, "createdAt")
        val _result: MutableList<TrustedPattern> = ArrayList<TrustedPattern>()
        while (_stmt.I()) {
          val _item: TrustedPattern
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPatternHash: String
          _tmpPatternHash = _stmt.j(_columnIndexOfPatternHash)
          val _tmpPatternType: String
          _tmpPatternType = _stmt.j(_columnIndexOfPatternType)
          val _tmpPatternValue: String
          _tmpPatternValue = _stmt.j(_columnIndexOfPatternValue)
          val _tmpConfidenceBoost: Int
          _tmpConfidenceBoost = _stmt.getLong(_columnIndexOfConfidenceBoost).toInt()
          val _tmpSampleCount: Int
          _tmpSampleCount = _stmt.getLong(_columnIndexOfSampleCount).toInt()
          val _tmpLastSeenAt: Long
          _tmpLastSeenAt = _stmt.getLong(_columnIndexOfLastSeenAt)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = TrustedPattern(_tmpId,_tmpPatternHash,_tmpPatternType,_tmpPatternValue,_tmpConfidenceBoost,_tmpSampleCount,_tmpLastSeenAt,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllPatternsSync(): List<TrustedPattern> {
    val _sql: String = "SELECT * FROM trusted_patterns ORDER BY id ASC"
    return j.I(__db, true, false) { _connection ->
      val _stmt: c_2 = _connection.N(_sql)
      try {
        val _columnIndexOfId: Int = j.A(_stmt, "id")
        val _columnIndexOfPatternHash: Int = j.A(_stmt, "patternHash")
        val _columnIndexOfPatternType: Int = j.A(_stmt, "patternType")
        val _columnIndexOfPatternValue: Int = j.A(_stmt, "patternValue")
        val _columnIndexOfConfidenceBoost: Int = j.A(_stmt, "confidenceBoost")
        val _columnIndexOfSampleCount: Int = j.A(_stmt, "sampleCount")
        val _columnIndexOfLastSeenAt: Int = j.A(_stmt, "lastSeenAt")
        val _columnIndexOfCreatedAt: Int = j.A(_stmt, "createdAt")
        val _result: MutableList<TrustedPattern> = ArrayList<TrustedPattern>()
        while (_stmt.I()) {
          val _item: TrustedPattern
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPatternHash: String
          _tmpPatternHash = _stmt.j(_columnIndexOfPatternHash)
          val _tmpPatternType: String
          _tmpPatternType = _stmt.j(_columnIndexOfPatternType)
          val _tmpPatternValue: String
          _tmpPatternValue = _stmt.j(_columnIndexOfPatternValue)
          val _tmpConfidenceBoost: Int
          _tmpConfidenceBoost = _stmt.getLong(_columnIndexOfConfidenceBoost).toInt()
          val _tmpSampleCount: Int
          _tmpSampleCount = _stmt.getLong(_columnIndexOfSampleCount).toInt()
          val _tmpLastSeenAt: Long
          _tmpLastSeenAt = _stmt.getLong(_columnIndexOfLastSeenAt)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = TrustedPattern(_tmpId,_tmpPatternHash,_tmpPatternType,_tmpPatternValue,_tmpConfidenceBoost,_tmpSampleCount,_tmpLastSeenAt,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByType(type: String): h_2<List<TrustedPattern>> {
    val _sql: String = "SELECT * FROM trusted_patterns WHERE patternType = ? ORDER BY lastSeenAt DESC"
    return j.s(__db, false, arrayOf("trusted_patterns")) { _connection ->
      val _stmt: c_2 = _connection.N(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.w(_argIndex, type)
        val _columnIndexOfId: Int = j.A(_stmt, "id")
        val _columnIndexOfPatternHash: Int = j.A(_stmt, "patternHash")
        val _columnIndexOfPatternType: Int = j.A(_stmt, "patternType")
        val _columnIndexOfPatternValue: Int = j.A(_stmt, "patternValue")
        val _columnIndexOfConfidenceBoost: Int = j.A(_stmt, "confidenceBoost")
        val _columnIndexOfSampleCount: Int = j.A(_stmt, "sampleCount")
        val _columnIndexOfLastSeenAt: Int = j.A(_stmt, "lastSeenAt")
        val _columnIndexOfCreatedAt: Int = j.A(_stmt, "createdAt")
        val _result: MutableList<TrustedPattern> = ArrayList<TrustedPattern>()
        while (_stmt.I()) {
          val _item: TrustedPattern
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPatternHash: String
          _tmpPatternHash = _stmt.j(_columnIndexOfPatternHash)
          val _tmpPatternType: String
          _tmpPatternType = _stmt.j(_columnIndexOfPatternType)
          val _tmpPatternValue: String
          _tmpPatternValue = _stmt.j(_columnIndexOfPatternValue)
          val _tmpConfidenceBoost: Int
          _tmpConfidenceBoost = _stmt.getLong(_columnIndexOfConfidenceBoost).toInt()
          val _tmpSampleCount: Int
          _tmpSampleCount = _stmt.getLong(_columnIndexOfSampleCount).toInt()
          val _tmpLastSeenAt: Long
          _tmpLastSeenAt = _stmt.getLong(_columnIndexOfLastSeenAt)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = TrustedPattern(_tmpId,_tmpPatternHash,_tmpPatternType,_tmpPatternValue,_tmpConfidenceBoost,_tmpSampleCount,_tmpLastSeenAt,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getTrustedPatterns(): h_2<List<TrustedPattern>> {
    val _sql: String = "SELECT * FROM trusted_patterns WHERE confidenceBoost > 0 ORDER BY lastSeenAt DESC"
    return j.s(__db, false, arrayOf("trusted_patterns")) { _connection ->
      val _stmt: c_2 = _connection.N(_sql)
      try {
        val _columnIndexOfId: Int = j.A(_stmt, "id")
        val _columnIndexOfPatternHash: Int = j.A(_stmt, "patternHash")
        val _columnIndexOfPatternType: Int = j.A(_stmt, "patternType")
        val _columnIndexOfPatternValue: Int = j.A(_stmt, "patternValue")
        val _columnIndexOfConfidenceBoost: Int = j.A(_stmt, "confidenceBoost")
        val _columnIndexOfSampleCount: Int = j.A(_stmt, "sampleCount")
        val _columnIndexOfLastSeenAt: Int = j.A(_stmt, "lastSeenAt")
        val _columnIndexOfCreatedAt: Int = j.A(_stmt, "createdAt")
        val _result: MutableList<TrustedPattern> = ArrayList<TrustedPattern>()
        while (_stmt.I()) {
          val _item: TrustedPattern
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPatternHash: String
          _tmpPatternHash = _stmt.j(_columnIndexOfPatternHash)
          val _tmpPatternType: String
          _tmpPatternType = _stmt.j(_columnIndexOfPatternType)
          val _tmpPatternValue: String
          _tmpPatternValue = _stmt.j(_columnIndexOfPatternValue)
          val _tmpConfidenceBoost: Int
          _tmpConfidenceBoost = _stmt.getLong(_columnIndexOfConfidenceBoost).toInt()
          val _tmpSampleCount: Int
          _tmpSampleCount = _stmt.getLong(_columnIndexOfSampleCount).toInt()
          val _tmpLastSeenAt: Long
          _tmpLastSeenAt = _stmt.getLong(_columnIndexOfLastSeenAt)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = TrustedPattern(_tmpId,_tmpPatternHash,_tmpPatternType,_tmpPatternValue,_tmpConfidenceBoost,_tmpSampleCount,_tmpLastSeenAt,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getRejectedPatterns(): h_2<List<TrustedPattern>> {
    val _sql: String = "SELECT * FROM trusted_patterns WHERE confidenceBoost < 0 ORDER BY lastSeenAt DESC"
    return j.s(__db, false, arrayOf("trusted_patterns")) { _connection ->
      val _stmt: c_2 = _connection.N(_sql)
      try {
        val _columnIndexOfId: Int = j.A(_stmt, "id")
        val _columnIndexOfPatternHash: Int = j.A(_stmt, "patternHash")
        val _columnIndexOfPatternType: Int = j.A(_stmt, "patternType")
        val _columnIndexOfPatternValue: Int = j.A(_stmt, "patternValue")
        val _columnIndexOfConfidenceBoost: Int = j.A(_stmt, "confidenceBoost")
        val _columnIndexOfSampleCount: Int = j.A(_stmt, "sampleCount")
        val _columnIndexOfLastSeenAt: Int = j.A(_stmt, "lastSeenAt")
        val _columnIndexOfCreatedAt: Int = j.A(_stmt, "createdAt")
        val _result: MutableList<TrustedPattern> = ArrayList<TrustedPattern>()
        while (_stmt.I()) {
          val _item: TrustedPattern
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPatternHash: String
          _tmpPatternHash = _stmt.j(_columnIndexOfPatternHash)
          val _tmpPatternType: String
          _tmpPatternType = _stmt.j(_columnIndexOfPatternType)
          val _tmpPatternValue: String
          _tmpPatternValue = _stmt.j(_columnIndexOfPatternValue)
          val _tmpConfidenceBoost: Int
          _tmpConfidenceBoost = _stmt.getLong(_columnIndexOfConfidenceBoost).toInt()
          val _tmpSampleCount: Int
          _tmpSampleCount = _stmt.getLong(_columnIndexOfSampleCount).toInt()
          val _tmpLastSeenAt: Long
          _tmpLastSeenAt = _stmt.getLong(_columnIndexOfLastSeenAt)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = TrustedPattern(_tmpId,_tmpPatternHash,_tmpPatternType,_tmpPatternValue,_tmpConfidenceBoost,_tmpSampleCount,_tmpLastSeenAt,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getBoostForPattern(hash: String): Int {
    val _sql: String = "SELECT COALESCE((SELECT confidenceBoost FROM trusted_patterns WHERE patternHash = ? LIMIT 1), 0)"
    return j.I(__db, true, false) { _connection ->
      val _stmt: c_2 = _connection.N(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.w(_argIndex, hash)
        val _result: Int
        if (_stmt.I()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getTotalBoostForHashes(hashes: List<String>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT COALESCE(SUM(confidenceBoost), 0) FROM trusted_patterns \n")
    _stringBuilder.append("        WHERE patternHash IN (")
    val _inputSize: Int = hashes.size
    // one "?" placeholder per hash
    v_2.d(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return j.I(__db, true, false) { _connection ->
      val _stmt: c_2 = _connection.N(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in hashes) {
          _stmt.w(_argIndex, _item)
          _argIndex++
        }
        val _result: Int
        if (_stmt.I()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun isCounterpartyRejected(counterparty: String): Boolean {
    val _sql: String = "\n        SELECT COUNT(*) > 0 FROM trusted_patterns \n        WHERE patternType = 'COUNTERPARTY' \n        AND patternValue = ? \n        AND confidenceBoost < 0\n    "
    return j.I(__db, true, false) { _connection ->
      val _stmt: c_2 = _connection.N(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.w(_argIndex, counterparty)
        val _result: Boolean
        if (_stmt.I()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun adjustConfidenceBoost(
    id: Long,
    adjustment: Int,
    currentTime: Long,
  ): Unit {
    val _sql: String = "\n        UPDATE trusted_patterns \n        SET confidenceBoost = confidenceBoost + ?, lastSeenAt = ? \n        WHERE id = ?\n    "
    return j.I(__db, false, true) { _connection ->
      val _stmt: c_2 = _connection.N(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.d(_argIndex, adjustment.toLong())
        _argIndex = 2
        _stmt.d(_argIndex, currentTime)
        _argIndex = 3
        _stmt.d(_argIndex, id)
        _stmt.I()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateConfidenceBoost(
    id: Long,
    boost: Int,
    currentTime: Long,
  ): Unit {
    val _sql: String = "UPDATE trusted_patterns SET confidenceBoost = ?, lastSeenAt = ? WHERE id = ?"
    return j.I(__db, false, true) { _connection ->
      val _stmt: c_2 = _connection.N(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.d(_argIndex, boost.toLong())
        _argIndex = 2
        _stmt.d(_argIndex, currentTime)
        _argIndex = 3
        _stmt.d(_argIndex, id)
        _stmt.I()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun incrementSampleCount(id: Long, currentTime: Long): Unit =
      j.I(__db, false, true) { _connection ->
    val _sql: String = "\n        UPDATE trusted_patterns \n        SET sampleCount = sampleCount + 1, lastSeenAt = ? \n        WHERE id = ?\n    "
    val _stmt: c_2 = _connection.N(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.d(_argIndex, currentTime)
      _argIndex = 2
      _stmt.d(_argIndex, id)
      _stmt.I()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteAll(): Unit = j.I(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM trusted_patterns"
    val _stmt: c_2 = _connection.N(_sql)
    try {
      _stmt.I()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteOlderThan(timestamp: Long): Int =
      j.I(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM trusted_patterns WHERE lastSeenAt < ?"
    val _stmt: c_2 = _connection.N(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.d(_argIndex, timestamp)
      _stmt.I()
      v_2.A(_connection)
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<s4.b_2<*>> = z3.r_2.g
  }
}
