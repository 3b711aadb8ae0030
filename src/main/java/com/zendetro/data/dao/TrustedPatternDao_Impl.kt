/*
 * Maps rows of the trusted_patterns table to TrustedPattern objects and back, serving the
 * TrustedPatternDao contract with reads, writes and pruning. Every one-shot call runs through
 * performSuspending: the reads open read-only connections and the writes run inside a transaction.
 * Every observable list comes from createFlow keyed on trusted_patterns, so a write made through
 * this class makes those flows query again. Each query prepares a statement, binds arguments
 * starting at index 1, finds columns by name, steps through the rows, and closes the statement in
 * a finally block. The sign of confidenceBoost splits rows into trusted (above zero) and rejected
 * (below zero), and lastSeenAt is refreshed by every boost or sample update and drives both
 * ordering and pruning.
 */
package com.zendetro.data.dao

import com.zendetro.data.entity.TrustedPattern
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Holds one database handle and three entity adapters, all created once in init and reused by
 * every insert, update and delete call; no other state is kept between calls.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class TrustedPatternDao_Impl(
  __db: RoomDatabase,
) : TrustedPatternDao {
  /**
   * The database every statement runs against; performSuspending and createFlow take it to obtain
   * a connection and to track changes to trusted_patterns.
   */
  private val __db: RoomDatabase

  /**
   * Writes whole TrustedPattern objects for both insert and insertAll.
   */
  private val __insertAdapterOfTrustedPattern: EntityInsertAdapter<TrustedPattern>

  /**
   * Used only by delete.
   */
  private val __deleteAdapterOfTrustedPattern: EntityDeleteOrUpdateAdapter<TrustedPattern>

  /**
   * Used only by update.
   */
  private val __updateAdapterOfTrustedPattern: EntityDeleteOrUpdateAdapter<TrustedPattern>
  /**
   * The adapters take no arguments, so building this object does no database work.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfTrustedPattern = TrustedPatternInsertAdapter()
    this.__deleteAdapterOfTrustedPattern = TrustedPatternDeleteAdapter()
    this.__updateAdapterOfTrustedPattern = TrustedPatternUpdateAdapter()
  }

  /**
   * Runs inside a write transaction and returns the id the adapter reports for the new row, which
   * callers can then pass to getById or to the id-based update methods.
   */
  public override suspend fun insert(pattern: TrustedPattern): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTrustedPattern.insertAndReturnId(_connection, pattern)
  }

  /**
   * All rows go through one transaction, so an exception on any row undoes the rows already
   * written in the same call; an empty list writes nothing.
   */
  public override suspend fun insertAll(patterns: List<TrustedPattern>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTrustedPattern.insert(_connection, patterns)
  }

  /**
   * Delegates to the update adapter inside a transaction; because the method returns Unit, a
   * caller cannot tell whether any row matched.
   */
  public override suspend fun update(pattern: TrustedPattern): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfTrustedPattern.handle(_connection, pattern)
  }

  /**
   * Delegates to the delete adapter inside a transaction; as with update, the caller learns
   * nothing about how many rows were removed.
   */
  public override suspend fun delete(pattern: TrustedPattern): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfTrustedPattern.handle(_connection, pattern)
  }

  /**
   * Returns the row whose primary key equals id, or null when none matches; only the first step is
   * read, so at most one object is built.
   */
  public override suspend fun getById(id: Long): TrustedPattern? {
    val _sql: String = "SELECT * FROM trusted_patterns WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when a column lookup or read throws, so no
      // prepared statement outlives the call.
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Columns are located by name in the SELECT * result, so the mapping does not depend on
        // the table's column order; a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPatternHash: Int = getColumnIndexOrThrow(_stmt, "patternHash")
        val _columnIndexOfPatternType: Int = getColumnIndexOrThrow(_stmt, "patternType")
        val _columnIndexOfPatternValue: Int = getColumnIndexOrThrow(_stmt, "patternValue")
        val _columnIndexOfConfidenceBoost: Int = getColumnIndexOrThrow(_stmt, "confidenceBoost")
        val _columnIndexOfSampleCount: Int = getColumnIndexOrThrow(_stmt, "sampleCount")
        val _columnIndexOfLastSeenAt: Int = getColumnIndexOrThrow(_stmt, "lastSeenAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: TrustedPattern?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPatternHash: String
          _tmpPatternHash = _stmt.getText(_columnIndexOfPatternHash)
          val _tmpPatternType: String
          _tmpPatternType = _stmt.getText(_columnIndexOfPatternType)
          val _tmpPatternValue: String
          _tmpPatternValue = _stmt.getText(_columnIndexOfPatternValue)
          val _tmpConfidenceBoost: Int
          // Integer columns are read as Long and narrowed with toInt; a stored value outside the
          // Int range would wrap, for example 2147483648 becomes -2147483648.
          _tmpConfidenceBoost = _stmt.getLong(_columnIndexOfConfidenceBoost).toInt()
          val _tmpSampleCount: Int
          _tmpSampleCount = _stmt.getLong(_columnIndexOfSampleCount).toInt()
          val _tmpLastSeenAt: Long
          _tmpLastSeenAt = _stmt.getLong(_columnIndexOfLastSeenAt)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          // Values are passed positionally, so this order must match TrustedPattern's parameter
          // order; swapping two String arguments would still compile but fill the wrong fields.
          _result = TrustedPattern(_tmpId,_tmpPatternHash,_tmpPatternType,_tmpPatternValue,_tmpConfidenceBoost,_tmpSampleCount,_tmpLastSeenAt,_tmpCreatedAt)
        } else {
          // An unknown id yields null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * LIMIT 1 with no ORDER BY means that when several rows share a hash, SQLite picks which one is
   * returned; with no match the result is null.
   */
  public override suspend fun findByHash(hash: String): TrustedPattern? {
    val _sql: String = "SELECT * FROM trusted_patterns WHERE patternHash = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The hash is bound as a parameter rather than joined into the SQL text, so its characters
        // are compared as a value.
        _stmt.bindText(_argIndex, hash)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPatternHash: Int = getColumnIndexOrThrow(_stmt, "patternHash")
        val _columnIndexOfPatternType: Int = getColumnIndexOrThrow(_stmt, "patternType")
        val _columnIndexOfPatternValue: Int = getColumnIndexOrThrow(_stmt, "patternValue")
        val _columnIndexOfConfidenceBoost: Int = getColumnIndexOrThrow(_stmt, "confidenceBoost")
        val _columnIndexOfSampleCount: Int = getColumnIndexOrThrow(_stmt, "sampleCount")
        val _columnIndexOfLastSeenAt: Int = getColumnIndexOrThrow(_stmt, "lastSeenAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: TrustedPattern?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPatternHash: String
          _tmpPatternHash = _stmt.getText(_columnIndexOfPatternHash)
          val _tmpPatternType: String
          _tmpPatternType = _stmt.getText(_columnIndexOfPatternType)
          val _tmpPatternValue: String
          _tmpPatternValue = _stmt.getText(_columnIndexOfPatternValue)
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

  /**
   * Returns a Flow that runs the query when collected and again whenever trusted_patterns changes,
   * each time emitting a fresh list ordered by most recent lastSeenAt first; an empty table emits
   * an empty list.
   */
  public override fun getAllPatterns(): Flow<List<TrustedPattern>> {
    val _sql: String = "SELECT * FROM trusted_patterns ORDER BY lastSeenAt DESC"
    // The false argument keeps the query outside a transaction; the array names the table whose
    // changes make the query run again.
    return createFlow(__db, false, arrayOf("trusted_patterns")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPatternHash: Int = getColumnIndexOrThrow(_stmt, "patternHash")
        val _columnIndexOfPatternType: Int = getColumnIndexOrThrow(_stmt, "patternType")
        val _columnIndexOfPatternValue: Int = getColumnIndexOrThrow(_stmt, "patternValue")
        val _columnIndexOfConfidenceBoost: Int = getColumnIndexOrThrow(_stmt, "confidenceBoost")
        val _columnIndexOfSampleCount: Int = getColumnIndexOrThrow(_stmt, "sampleCount")
        val _columnIndexOfLastSeenAt: Int = getColumnIndexOrThrow(_stmt, "lastSeenAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<TrustedPattern> = ArrayList<TrustedPattern>()
        // Each step advances one row and returns false after the last one, so the list ends up
        // holding every matching row in query order.
        while (_stmt.step()) {
          val _item: TrustedPattern
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPatternHash: String
          _tmpPatternHash = _stmt.getText(_columnIndexOfPatternHash)
          val _tmpPatternType: String
          _tmpPatternType = _stmt.getText(_columnIndexOfPatternType)
          val _tmpPatternValue: String
          _tmpPatternValue = _stmt.getText(_columnIndexOfPatternValue)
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

  /**
   * Takes a single snapshot of every row in ascending id order; unlike getAllPatterns, it does not
   * keep emitting and does not sort by lastSeenAt.
   */
  public override suspend fun getAllPatternsSync(): List<TrustedPattern> {
    val _sql: String = "SELECT * FROM trusted_patterns ORDER BY id ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPatternHash: Int = getColumnIndexOrThrow(_stmt, "patternHash")
        val _columnIndexOfPatternType: Int = getColumnIndexOrThrow(_stmt, "patternType")
        val _columnIndexOfPatternValue: Int = getColumnIndexOrThrow(_stmt, "patternValue")
        val _columnIndexOfConfidenceBoost: Int = getColumnIndexOrThrow(_stmt, "confidenceBoost")
        val _columnIndexOfSampleCount: Int = getColumnIndexOrThrow(_stmt, "sampleCount")
        val _columnIndexOfLastSeenAt: Int = getColumnIndexOrThrow(_stmt, "lastSeenAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<TrustedPattern> = ArrayList<TrustedPattern>()
        while (_stmt.step()) {
          val _item: TrustedPattern
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPatternHash: String
          _tmpPatternHash = _stmt.getText(_columnIndexOfPatternHash)
          val _tmpPatternType: String
          _tmpPatternType = _stmt.getText(_columnIndexOfPatternType)
          val _tmpPatternValue: String
          _tmpPatternValue = _stmt.getText(_columnIndexOfPatternValue)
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

  /**
   * Follows the same emission rules as getAllPatterns but keeps only rows whose patternType equals
   * type.
   */
  public override fun getByType(type: String): Flow<List<TrustedPattern>> {
    val _sql: String = "SELECT * FROM trusted_patterns WHERE patternType = ? ORDER BY lastSeenAt DESC"
    return createFlow(__db, false, arrayOf("trusted_patterns")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The block prepares and binds afresh on each run, and each run uses the same captured
        // type, so every emission filters on that one value.
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPatternHash: Int = getColumnIndexOrThrow(_stmt, "patternHash")
        val _columnIndexOfPatternType: Int = getColumnIndexOrThrow(_stmt, "patternType")
        val _columnIndexOfPatternValue: Int = getColumnIndexOrThrow(_stmt, "patternValue")
        val _columnIndexOfConfidenceBoost: Int = getColumnIndexOrThrow(_stmt, "confidenceBoost")
        val _columnIndexOfSampleCount: Int = getColumnIndexOrThrow(_stmt, "sampleCount")
        val _columnIndexOfLastSeenAt: Int = getColumnIndexOrThrow(_stmt, "lastSeenAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<TrustedPattern> = ArrayList<TrustedPattern>()
        while (_stmt.step()) {
          val _item: TrustedPattern
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPatternHash: String
          _tmpPatternHash = _stmt.getText(_columnIndexOfPatternHash)
          val _tmpPatternType: String
          _tmpPatternType = _stmt.getText(_columnIndexOfPatternType)
          val _tmpPatternValue: String
          _tmpPatternValue = _stmt.getText(_columnIndexOfPatternValue)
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

  /**
   * Keeps only rows with confidenceBoost strictly above zero; with boosts 3, 0 and -2, only the
   * row with 3 appears, and a row at exactly 0 shows up in neither this flow nor
   * getRejectedPatterns.
   */
  public override fun getTrustedPatterns(): Flow<List<TrustedPattern>> {
    val _sql: String = "SELECT * FROM trusted_patterns WHERE confidenceBoost > 0 ORDER BY lastSeenAt DESC"
    return createFlow(__db, false, arrayOf("trusted_patterns")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPatternHash: Int = getColumnIndexOrThrow(_stmt, "patternHash")
        val _columnIndexOfPatternType: Int = getColumnIndexOrThrow(_stmt, "patternType")
        val _columnIndexOfPatternValue: Int = getColumnIndexOrThrow(_stmt, "patternValue")
        val _columnIndexOfConfidenceBoost: Int = getColumnIndexOrThrow(_stmt, "confidenceBoost")
        val _columnIndexOfSampleCount: Int = getColumnIndexOrThrow(_stmt, "sampleCount")
        val _columnIndexOfLastSeenAt: Int = getColumnIndexOrThrow(_stmt, "lastSeenAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<TrustedPattern> = ArrayList<TrustedPattern>()
        while (_stmt.step()) {
          val _item: TrustedPattern
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPatternHash: String
          _tmpPatternHash = _stmt.getText(_columnIndexOfPatternHash)
          val _tmpPatternType: String
          _tmpPatternType = _stmt.getText(_columnIndexOfPatternType)
          val _tmpPatternValue: String
          _tmpPatternValue = _stmt.getText(_columnIndexOfPatternValue)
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

  /**
   * Keeps only rows with confidenceBoost strictly below zero; with boosts 3, 0 and -2, only the -2
   * row appears. A row moves between this flow and getTrustedPatterns when a boost update changes
   * its sign, and both flows emit again because they watch the same table.
   */
  public override fun getRejectedPatterns(): Flow<List<TrustedPattern>> {
    val _sql: String = "SELECT * FROM trusted_patterns WHERE confidenceBoost < 0 ORDER BY lastSeenAt DESC"
    return createFlow(__db, false, arrayOf("trusted_patterns")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPatternHash: Int = getColumnIndexOrThrow(_stmt, "patternHash")
        val _columnIndexOfPatternType: Int = getColumnIndexOrThrow(_stmt, "patternType")
        val _columnIndexOfPatternValue: Int = getColumnIndexOrThrow(_stmt, "patternValue")
        val _columnIndexOfConfidenceBoost: Int = getColumnIndexOrThrow(_stmt, "confidenceBoost")
        val _columnIndexOfSampleCount: Int = getColumnIndexOrThrow(_stmt, "sampleCount")
        val _columnIndexOfLastSeenAt: Int = getColumnIndexOrThrow(_stmt, "lastSeenAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<TrustedPattern> = ArrayList<TrustedPattern>()
        while (_stmt.step()) {
          val _item: TrustedPattern
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPatternHash: String
          _tmpPatternHash = _stmt.getText(_columnIndexOfPatternHash)
          val _tmpPatternType: String
          _tmpPatternType = _stmt.getText(_columnIndexOfPatternType)
          val _tmpPatternValue: String
          _tmpPatternValue = _stmt.getText(_columnIndexOfPatternValue)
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

  /**
   * The scalar subquery wrapped in COALESCE makes the outer SELECT return exactly one row, so an
   * unknown hash gives 0 instead of no row, while a stored boost of -4 gives -4.
   */
  public override suspend fun getBoostForPattern(hash: String): Int {
    val _sql: String = "SELECT COALESCE((SELECT confidenceBoost FROM trusted_patterns WHERE patternHash = ? LIMIT 1), 0)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, hash)
        val _result: Int
        // The outer SELECT has no FROM clause and always produces one row, so the else branch only
        // guards the case where step returns false.
        if (_stmt.step()) {
          // The single unnamed result column is read by position.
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

  /**
   * Sums confidenceBoost over the rows whose hash is in the list; when no row matches, SUM gives
   * NULL and COALESCE turns it into 0. For hashes a, b and c, where a has 2, b has -5 and c is
   * absent, the result is -3. A hash listed twice still counts its row once, because IN tests each
   * row only once.
   */
  public override suspend fun getTotalBoostForHashes(hashes: List<String>): Int {
    // The SQL is rebuilt on every call because the number of placeholders follows the list length.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT COALESCE(SUM(confidenceBoost), 0) FROM trusted_patterns \n")
    _stringBuilder.append("        WHERE patternHash IN (")
    // For three hashes the text ends in "IN (?,?,?)"; an empty list writes no placeholders at all.
    val _inputSize: Int = hashes.size
    // one "?" placeholder per hash
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bind indices start at 1 and follow list order, so the nth hash fills the nth
        // placeholder; the placeholder count and this loop both come from the same list, which
        // keeps them equal.
        for (_item: String in hashes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: Int
        if (_stmt.step()) {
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

  /**
   * Returns true when at least one COUNTERPARTY row with exactly this patternValue has a negative
   * boost; a COUNTERPARTY row at 0 or above, or a row of another type with the same value, gives
   * false.
   */
  public override suspend fun isCounterpartyRejected(counterparty: String): Boolean {
    val _sql: String = "\n        SELECT COUNT(*) > 0 FROM trusted_patterns \n        WHERE patternType = 'COUNTERPARTY' \n        AND patternValue = ? \n        AND confidenceBoost < 0\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, counterparty)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          // COUNT(*) > 0 evaluates to 1 or 0 in SQLite, and any non-zero value maps to true.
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

  /**
   * Adds adjustment to the stored boost inside SQL instead of reading the value and writing it
   * back, so the change is a single statement in one transaction. For example, a boost of 2 with
   * adjustment -5 becomes -3, which moves the row from trusted to rejected. lastSeenAt becomes
   * currentTime in the same statement, and an id with no row changes nothing and raises no error.
   */
  public override suspend fun adjustConfidenceBoost(
    id: Long,
    adjustment: Int,
    currentTime: Long,
  ): Unit {
    val _sql: String = "\n        UPDATE trusted_patterns \n        SET confidenceBoost = confidenceBoost + ?, lastSeenAt = ? \n        WHERE id = ?\n    "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Arguments are bound in the order their placeholders appear (adjustment, currentTime,
        // id), so reordering the SET or WHERE clauses means reordering these indices.
        _stmt.bindLong(_argIndex, adjustment.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, currentTime)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        // step executes the UPDATE; its result is ignored because the statement returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites the boost with an absolute value, unlike adjustConfidenceBoost, and also stamps
   * lastSeenAt; setting the boost to 0 removes the row from both the trusted and rejected flows.
   */
  public override suspend fun updateConfidenceBoost(
    id: Long,
    boost: Int,
    currentTime: Long,
  ): Unit {
    val _sql: String = "UPDATE trusted_patterns SET confidenceBoost = ?, lastSeenAt = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, boost.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, currentTime)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds exactly one to sampleCount and stamps lastSeenAt on each call, so three calls take a
   * count of 4 to 7; an unknown id changes nothing.
   */
  public override suspend fun incrementSampleCount(id: Long, currentTime: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "\n        UPDATE trusted_patterns \n        SET sampleCount = sampleCount + 1, lastSeenAt = ? \n        WHERE id = ?\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, currentTime)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties the table in one transaction without reporting a count; any collected flows then emit
   * empty lists.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM trusted_patterns"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes rows whose lastSeenAt is strictly earlier than timestamp and returns how many were
   * removed; with lastSeenAt values 100, 200 and 300 and a timestamp of 200, only the row at 100
   * goes and the result is 1.
   */
  public override suspend fun deleteOlderThan(timestamp: Long): Int =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM trusted_patterns WHERE lastSeenAt < ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, timestamp)
      _stmt.step()
      // The count is read on the same connection right after step, inside the same transaction, so
      // it reflects this DELETE and not a later statement.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps straight to Long, Int or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
