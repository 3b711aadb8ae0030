/*
 * Stores and reads DetectedTransaction rows in the detected_transactions table for the
 * DetectedTransactionDao interface, using Room's connection helpers on one RoomDatabase. Writes,
 * meaning inserts, updates, deletes, status changes and purges, go through performSuspending on a
 * writable connection inside a transaction. One-shot reads use a read-only connection with no
 * transaction. The Flow methods instead give a query block to createFlow, which runs it again
 * whenever the table is invalidated. Entity reads prepare a statement, bind arguments by 1-based
 * position, look up column indices by name, step the rows and build each entity field by field,
 * then close the statement; count queries read column 0 instead.
 */
package com.zendetro.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zendetro.data.entity.DetectedTransaction
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements DetectedTransactionDao against the single RoomDatabase passed to the constructor. The
 * suppressed warnings only quiet the compiler and lint about the underscore-prefixed names and
 * similar style used in this class, and have no runtime effect.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "LocalVariableName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "UnusedImport")
public class DetectedTransactionDao_Impl(
  __db: RoomDatabase,
) : DetectedTransactionDao {
  /**
   * This is the database that every method passes to performSuspending or createFlow. Those
   * helpers obtain and release the connection, so this class keeps no connection field of its own.
   */
  private val __db: RoomDatabase

  /**
   * insert and insertAll share this adapter, so both write rows through the same insert statement
   * and the same field binding.
   */
  private val __insertAdapterOfDetectedTransaction: EntityInsertAdapter<DetectedTransaction>

  /**
   * Only delete uses this adapter. It finds the row to remove from the entity passed in, and
   * delete throws away the affected-row count that handle reports.
   */
  private val __deleteAdapterOfDetectedTransaction: EntityDeleteOrUpdateAdapter<DetectedTransaction>

  /**
   * Only update uses this adapter. As with the delete adapter, its affected-row count is
   * discarded, so update cannot tell a caller whether any row matched.
   */
  private val __updateAdapterOfDetectedTransaction: EntityDeleteOrUpdateAdapter<DetectedTransaction>
  /**
   * All four vals are assigned here exactly once. The three adapters are built eagerly when the
   * DAO is created, even if a caller only ever reads.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfDetectedTransaction = DetectedTransactionInsertAdapter()
    this.__deleteAdapterOfDetectedTransaction = DetectedTransactionDeleteAdapter()
    this.__updateAdapterOfDetectedTransaction = DetectedTransactionUpdateAdapter()
  }

  /**
   * Runs on a writable connection (read-only is false) inside a transaction (true). It returns the
   * row id that insertAndReturnId reports for the new row, which a caller can then pass to
   * getById, deleteById or updateStatus.
   */
  public override suspend fun insert(transaction: DetectedTransaction): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDetectedTransaction.insertAndReturnId(_connection, transaction)
    // The lambda's last expression becomes the value that performSuspending returns once the
    // transaction ends.
    _result
  }

  /**
   * Writes the whole list inside the one transaction that performSuspending opens. If an exception
   * occurs partway, the rows already written in this call are rolled back. An empty list writes
   * nothing and returns normally.
   */
  public override suspend fun insertAll(transactions: List<DetectedTransaction>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDetectedTransaction.insert(_connection, transactions)
  }

  /**
   * Rewrites the stored row that matches the given entity, inside a write transaction. If that row
   * no longer exists, nothing changes and the method still returns Unit.
   */
  public override suspend fun update(transaction: DetectedTransaction): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDetectedTransaction.handle(_connection, transaction)
  }

  /**
   * Removes the row that matches the given entity through the delete adapter. By contrast,
   * deleteById needs only the id and prepares its own DELETE statement.
   */
  public override suspend fun delete(transaction: DetectedTransaction): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDetectedTransaction.handle(_connection, transaction)
  }

  /**
   * Deletes the rows whose id equals the argument, inside a write transaction. An id with no row
   * is not an error; the statement simply changes nothing, and no count is returned.
   */
  public override suspend fun deleteById(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM detected_transactions WHERE id = ?"
    // use closes the prepared statement after the block, including when binding or stepping
    // throws, so no statement is left open on the connection.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // SQLite numbers its parameters from 1, so the single ? in the SQL is bound at index 1.
      _stmt.bindLong(_argIndex, id)
      // For a DELETE, step runs the statement and returns false because no result row is produced.
      // That return value is not needed here.
      _stmt.step()
    }
  }

  /**
   * Empties the whole table whatever the status, and reports nothing back. By contrast,
   * deleteAllRejected limits the delete to one status and returns a count.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM detected_transactions"
    // With no parameters to bind, the only step is to run the statement once.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Deletes only rows whose status is exactly the literal REJECTED and returns how many were
   * removed. For example, with two REJECTED rows, three PENDING and one ACCEPTED, it removes two
   * rows and returns 2.
   */
  public override suspend fun deleteAllRejected(): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM detected_transactions WHERE status = 'REJECTED'"
    // The status value is written into the SQL text rather than bound, so this statement takes no
    // arguments.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
      // The changed-row count is read right after step, on the same connection and before the
      // statement closes. It therefore reflects this DELETE rather than an earlier statement.
      val _result: Int = getTotalChangedRows(_connection)
      _result
    }
  }

  /**
   * Looks up a row by id on a read-only connection with no transaction. It returns null when no
   * row matches.
   */
  public override suspend fun getById(id: Long): DetectedTransaction? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM detected_transactions WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // Column positions are looked up by name on the prepared statement before any step. The
      // mapping below therefore keeps working if SELECT * returns the columns in a different
      // order, and a missing column throws here instead of filling a field with the wrong value.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
      val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
      val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
      val _columnIndexOfCounterparty: Int = getColumnIndexOrThrow(_stmt, "counterparty")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfDetectedAt: Int = getColumnIndexOrThrow(_stmt, "detectedAt")
      val _columnIndexOfConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "confidenceScore")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfRawNotificationHash: Int = getColumnIndexOrThrow(_stmt, "rawNotificationHash")
      val _columnIndexOfEncryptedRawContent: Int = getColumnIndexOrThrow(_stmt, "encryptedRawContent")
      val _columnIndexOfNotificationSource: Int = getColumnIndexOrThrow(_stmt, "notificationSource")
      val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
      val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_stmt, "notificationId")
      val _columnIndexOfTransactionFingerprint: Int = getColumnIndexOrThrow(_stmt, "transactionFingerprint")
      val _columnIndexOfMlConfidence: Int = getColumnIndexOrThrow(_stmt, "mlConfidence")
      val _columnIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "referenceId")
      val _columnIndexOfAccountMask: Int = getColumnIndexOrThrow(_stmt, "accountMask")
      val _columnIndexOfFinalConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "finalConfidenceScore")
      val _columnIndexOfDecisionType: Int = getColumnIndexOrThrow(_stmt, "decisionType")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      // Declared without a value. Kotlin's definite-assignment rule requires both branches of the
      // step check below to set it.
      val _result: DetectedTransaction?
      if (_stmt.step()) {
        val _tmpId: Long
        // id is read as a full Long; it is the same value that getById, deleteById and
        // updateStatus take.
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpAmount: Double
        // amount comes back as a Double. The same floating-point value is what
        // findByAmountAndDirection later compares with = against a bound amount.
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
        val _tmpCurrency: String
        // currency, direction, status, rawNotificationHash, encryptedRawContent,
        // transactionFingerprint and decisionType are read with getText and no isNull check, and
        // are assigned to non-null Strings.
        _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
        val _tmpDirection: String
        _tmpDirection = _stmt.getText(_columnIndexOfDirection)
        // counterparty is one of six nullable columns, together with notificationSource,
        // referenceId, accountMask, category and account. Each is checked with isNull first, so a
        // SQL NULL becomes a Kotlin null rather than being read as text.
        val _tmpCounterparty: String?
        if (_stmt.isNull(_columnIndexOfCounterparty)) {
          _tmpCounterparty = null
        } else {
          _tmpCounterparty = _stmt.getText(_columnIndexOfCounterparty)
        }
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpDetectedAt: Long
        _tmpDetectedAt = _stmt.getLong(_columnIndexOfDetectedAt)
        val _tmpConfidenceScore: Int
        // The integer column is read as a Long and narrowed with toInt, which keeps only the low
        // 32 bits. A stored 4294967297 would come back as 1, while any value from -2147483648 to
        // 2147483647 passes through unchanged.
        _tmpConfidenceScore = _stmt.getLong(_columnIndexOfConfidenceScore).toInt()
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpRawNotificationHash: String
        _tmpRawNotificationHash = _stmt.getText(_columnIndexOfRawNotificationHash)
        val _tmpEncryptedRawContent: String
        _tmpEncryptedRawContent = _stmt.getText(_columnIndexOfEncryptedRawContent)
        val _tmpNotificationSource: String?
        if (_stmt.isNull(_columnIndexOfNotificationSource)) {
          _tmpNotificationSource = null
        } else {
          _tmpNotificationSource = _stmt.getText(_columnIndexOfNotificationSource)
        }
        val _tmpExpiresAt: Long
        // expiresAt stays a full Long. It is the value that getExpiredTransactions and
        // expirePendingTransactions compare with currentTime.
        _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
        val _tmpNotificationId: Int
        // notificationId, mlConfidence and finalConfidenceScore are narrowed the same way as
        // confidenceScore, so the same 32-bit limit applies to each of them.
        _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId).toInt()
        val _tmpTransactionFingerprint: String
        _tmpTransactionFingerprint = _stmt.getText(_columnIndexOfTransactionFingerprint)
        val _tmpMlConfidence: Int
        _tmpMlConfidence = _stmt.getLong(_columnIndexOfMlConfidence).toInt()
        val _tmpReferenceId: String?
        if (_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
        }
        val _tmpAccountMask: String?
        if (_stmt.isNull(_columnIndexOfAccountMask)) {
          _tmpAccountMask = null
        } else {
          _tmpAccountMask = _stmt.getText(_columnIndexOfAccountMask)
        }
        val _tmpFinalConfidenceScore: Int
        _tmpFinalConfidenceScore = _stmt.getLong(_columnIndexOfFinalConfidenceScore).toInt()
        val _tmpDecisionType: String
        _tmpDecisionType = _stmt.getText(_columnIndexOfDecisionType)
        val _tmpCategory: String?
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
        }
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        // The arguments are positional, so their order must match the DetectedTransaction
        // constructor exactly. Adding or reordering a column means changing this call and the
        // matching calls in the other methods that read whole rows.
        _result = DetectedTransaction(_tmpId,_tmpAmount,_tmpCurrency,_tmpDirection,_tmpCounterparty,_tmpTimestamp,_tmpDetectedAt,_tmpConfidenceScore,_tmpStatus,_tmpRawNotificationHash,_tmpEncryptedRawContent,_tmpNotificationSource,_tmpExpiresAt,_tmpNotificationId,_tmpTransactionFingerprint,_tmpMlConfidence,_tmpReferenceId,_tmpAccountMask,_tmpFinalConfidenceScore,_tmpDecisionType,_tmpCategory,_tmpAccount)
      } else {
        // A missing id gives null rather than an exception, so callers must handle the absent
        // case.
        _result = null
      }
      _result
    }
  }

  /**
   * Emits the PENDING rows newest first by detectedAt, and emits a fresh list again after writes
   * invalidate detected_transactions. getPendingTransactionsSync runs the same SQL once instead.
   */
  public override fun getPendingTransactions(): Flow<List<DetectedTransaction>> {
    // The SQL string is built once per call to this method and captured by the query block, so
    // every re-query reuses the same text.
    val _sql: String = "SELECT * FROM detected_transactions WHERE status = 'PENDING' ORDER BY detectedAt DESC"
    // The false argument means the query block runs without a transaction. The array names the
    // only table whose invalidation triggers a re-query, so writes to other tables do not refresh
    // this list.
    return createFlow(__db, false, arrayOf("detected_transactions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _columnIndexOfCounterparty: Int = getColumnIndexOrThrow(_stmt, "counterparty")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfDetectedAt: Int = getColumnIndexOrThrow(_stmt, "detectedAt")
        val _columnIndexOfConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "confidenceScore")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfRawNotificationHash: Int = getColumnIndexOrThrow(_stmt, "rawNotificationHash")
        val _columnIndexOfEncryptedRawContent: Int = getColumnIndexOrThrow(_stmt, "encryptedRawContent")
        val _columnIndexOfNotificationSource: Int = getColumnIndexOrThrow(_stmt, "notificationSource")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_stmt, "notificationId")
        val _columnIndexOfTransactionFingerprint: Int = getColumnIndexOrThrow(_stmt, "transactionFingerprint")
        val _columnIndexOfMlConfidence: Int = getColumnIndexOrThrow(_stmt, "mlConfidence")
        val _columnIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "referenceId")
        val _columnIndexOfAccountMask: Int = getColumnIndexOrThrow(_stmt, "accountMask")
        val _columnIndexOfFinalConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "finalConfidenceScore")
        val _columnIndexOfDecisionType: Int = getColumnIndexOrThrow(_stmt, "decisionType")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        // An empty table, or one with no PENDING rows, yields an empty list rather than null.
        val _result: MutableList<DetectedTransaction> = mutableListOf()
        // Each step moves to the next row, and the loop ends when step returns false after the
        // last one. Items are therefore added in the order given by ORDER BY.
        while (_stmt.step()) {
          val _item: DetectedTransaction
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpDirection: String
          _tmpDirection = _stmt.getText(_columnIndexOfDirection)
          val _tmpCounterparty: String?
          if (_stmt.isNull(_columnIndexOfCounterparty)) {
            _tmpCounterparty = null
          } else {
            _tmpCounterparty = _stmt.getText(_columnIndexOfCounterparty)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpDetectedAt: Long
          _tmpDetectedAt = _stmt.getLong(_columnIndexOfDetectedAt)
          val _tmpConfidenceScore: Int
          _tmpConfidenceScore = _stmt.getLong(_columnIndexOfConfidenceScore).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpRawNotificationHash: String
          _tmpRawNotificationHash = _stmt.getText(_columnIndexOfRawNotificationHash)
          val _tmpEncryptedRawContent: String
          _tmpEncryptedRawContent = _stmt.getText(_columnIndexOfEncryptedRawContent)
          val _tmpNotificationSource: String?
          if (_stmt.isNull(_columnIndexOfNotificationSource)) {
            _tmpNotificationSource = null
          } else {
            _tmpNotificationSource = _stmt.getText(_columnIndexOfNotificationSource)
          }
          val _tmpExpiresAt: Long
          _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          val _tmpNotificationId: Int
          _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId).toInt()
          val _tmpTransactionFingerprint: String
          _tmpTransactionFingerprint = _stmt.getText(_columnIndexOfTransactionFingerprint)
          val _tmpMlConfidence: Int
          _tmpMlConfidence = _stmt.getLong(_columnIndexOfMlConfidence).toInt()
          val _tmpReferenceId: String?
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
          }
          val _tmpAccountMask: String?
          if (_stmt.isNull(_columnIndexOfAccountMask)) {
            _tmpAccountMask = null
          } else {
            _tmpAccountMask = _stmt.getText(_columnIndexOfAccountMask)
          }
          val _tmpFinalConfidenceScore: Int
          _tmpFinalConfidenceScore = _stmt.getLong(_columnIndexOfFinalConfidenceScore).toInt()
          val _tmpDecisionType: String
          _tmpDecisionType = _stmt.getText(_columnIndexOfDecisionType)
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          // Each row becomes a new entity object that holds plain values, so the list stays usable
          // after the statement below is closed.
          _item = DetectedTransaction(_tmpId,_tmpAmount,_tmpCurrency,_tmpDirection,_tmpCounterparty,_tmpTimestamp,_tmpDetectedAt,_tmpConfidenceScore,_tmpStatus,_tmpRawNotificationHash,_tmpEncryptedRawContent,_tmpNotificationSource,_tmpExpiresAt,_tmpNotificationId,_tmpTransactionFingerprint,_tmpMlConfidence,_tmpReferenceId,_tmpAccountMask,_tmpFinalConfidenceScore,_tmpDecisionType,_tmpCategory,_tmpAccount)
          _result.add(_item)
        }
        // The block's value is the list that createFlow emits to collectors for this run of the
        // query.
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a row mapping
        // throws, and that exception then reaches the Flow collector.
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same query as getPendingTransactions, but as a one-shot suspend read on a read-only
   * connection. It suits callers that need one snapshot rather than a stream of updates.
   */
  public override suspend fun getPendingTransactionsSync(): List<DetectedTransaction> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM detected_transactions WHERE status = 'PENDING' ORDER BY detectedAt DESC"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
      val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
      val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
      val _columnIndexOfCounterparty: Int = getColumnIndexOrThrow(_stmt, "counterparty")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfDetectedAt: Int = getColumnIndexOrThrow(_stmt, "detectedAt")
      val _columnIndexOfConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "confidenceScore")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfRawNotificationHash: Int = getColumnIndexOrThrow(_stmt, "rawNotificationHash")
      val _columnIndexOfEncryptedRawContent: Int = getColumnIndexOrThrow(_stmt, "encryptedRawContent")
      val _columnIndexOfNotificationSource: Int = getColumnIndexOrThrow(_stmt, "notificationSource")
      val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
      val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_stmt, "notificationId")
      val _columnIndexOfTransactionFingerprint: Int = getColumnIndexOrThrow(_stmt, "transactionFingerprint")
      val _columnIndexOfMlConfidence: Int = getColumnIndexOrThrow(_stmt, "mlConfidence")
      val _columnIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "referenceId")
      val _columnIndexOfAccountMask: Int = getColumnIndexOrThrow(_stmt, "accountMask")
      val _columnIndexOfFinalConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "finalConfidenceScore")
      val _columnIndexOfDecisionType: Int = getColumnIndexOrThrow(_stmt, "decisionType")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      // All rows are collected into the list before performSuspending releases the connection, so
      // the caller gets a complete snapshot.
      val _result: MutableList<DetectedTransaction> = mutableListOf()
      while (_stmt.step()) {
        val _item: DetectedTransaction
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpAmount: Double
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
        val _tmpCurrency: String
        _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
        val _tmpDirection: String
        _tmpDirection = _stmt.getText(_columnIndexOfDirection)
        val _tmpCounterparty: String?
        if (_stmt.isNull(_columnIndexOfCounterparty)) {
          _tmpCounterparty = null
        } else {
          _tmpCounterparty = _stmt.getText(_columnIndexOfCounterparty)
        }
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpDetectedAt: Long
        _tmpDetectedAt = _stmt.getLong(_columnIndexOfDetectedAt)
        val _tmpConfidenceScore: Int
        _tmpConfidenceScore = _stmt.getLong(_columnIndexOfConfidenceScore).toInt()
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpRawNotificationHash: String
        _tmpRawNotificationHash = _stmt.getText(_columnIndexOfRawNotificationHash)
        val _tmpEncryptedRawContent: String
        _tmpEncryptedRawContent = _stmt.getText(_columnIndexOfEncryptedRawContent)
        val _tmpNotificationSource: String?
        if (_stmt.isNull(_columnIndexOfNotificationSource)) {
          _tmpNotificationSource = null
        } else {
          _tmpNotificationSource = _stmt.getText(_columnIndexOfNotificationSource)
        }
        val _tmpExpiresAt: Long
        _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
        val _tmpNotificationId: Int
        _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId).toInt()
        val _tmpTransactionFingerprint: String
        _tmpTransactionFingerprint = _stmt.getText(_columnIndexOfTransactionFingerprint)
        val _tmpMlConfidence: Int
        _tmpMlConfidence = _stmt.getLong(_columnIndexOfMlConfidence).toInt()
        val _tmpReferenceId: String?
        if (_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
        }
        val _tmpAccountMask: String?
        if (_stmt.isNull(_columnIndexOfAccountMask)) {
          _tmpAccountMask = null
        } else {
          _tmpAccountMask = _stmt.getText(_columnIndexOfAccountMask)
        }
        val _tmpFinalConfidenceScore: Int
        _tmpFinalConfidenceScore = _stmt.getLong(_columnIndexOfFinalConfidenceScore).toInt()
        val _tmpDecisionType: String
        _tmpDecisionType = _stmt.getText(_columnIndexOfDecisionType)
        val _tmpCategory: String?
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
        }
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        _item = DetectedTransaction(_tmpId,_tmpAmount,_tmpCurrency,_tmpDirection,_tmpCounterparty,_tmpTimestamp,_tmpDetectedAt,_tmpConfidenceScore,_tmpStatus,_tmpRawNotificationHash,_tmpEncryptedRawContent,_tmpNotificationSource,_tmpExpiresAt,_tmpNotificationId,_tmpTransactionFingerprint,_tmpMlConfidence,_tmpReferenceId,_tmpAccountMask,_tmpFinalConfidenceScore,_tmpDecisionType,_tmpCategory,_tmpAccount)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Returns every row whatever its status, sorted by ascending id. The status queries in this
   * class sort newest first by detectedAt instead.
   */
  public override suspend fun getAllDetectedTransactionsSync(): List<DetectedTransaction> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM detected_transactions ORDER BY id ASC"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
      val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
      val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
      val _columnIndexOfCounterparty: Int = getColumnIndexOrThrow(_stmt, "counterparty")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfDetectedAt: Int = getColumnIndexOrThrow(_stmt, "detectedAt")
      val _columnIndexOfConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "confidenceScore")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfRawNotificationHash: Int = getColumnIndexOrThrow(_stmt, "rawNotificationHash")
      val _columnIndexOfEncryptedRawContent: Int = getColumnIndexOrThrow(_stmt, "encryptedRawContent")
      val _columnIndexOfNotificationSource: Int = getColumnIndexOrThrow(_stmt, "notificationSource")
      val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
      val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_stmt, "notificationId")
      val _columnIndexOfTransactionFingerprint: Int = getColumnIndexOrThrow(_stmt, "transactionFingerprint")
      val _columnIndexOfMlConfidence: Int = getColumnIndexOrThrow(_stmt, "mlConfidence")
      val _columnIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "referenceId")
      val _columnIndexOfAccountMask: Int = getColumnIndexOrThrow(_stmt, "accountMask")
      val _columnIndexOfFinalConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "finalConfidenceScore")
      val _columnIndexOfDecisionType: Int = getColumnIndexOrThrow(_stmt, "decisionType")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      val _result: MutableList<DetectedTransaction> = mutableListOf()
      // With an empty table the loop body never runs and the method returns an empty list.
      while (_stmt.step()) {
        val _item: DetectedTransaction
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpAmount: Double
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
        val _tmpCurrency: String
        _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
        val _tmpDirection: String
        _tmpDirection = _stmt.getText(_columnIndexOfDirection)
        val _tmpCounterparty: String?
        if (_stmt.isNull(_columnIndexOfCounterparty)) {
          _tmpCounterparty = null
        } else {
          _tmpCounterparty = _stmt.getText(_columnIndexOfCounterparty)
        }
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpDetectedAt: Long
        _tmpDetectedAt = _stmt.getLong(_columnIndexOfDetectedAt)
        val _tmpConfidenceScore: Int
        _tmpConfidenceScore = _stmt.getLong(_columnIndexOfConfidenceScore).toInt()
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpRawNotificationHash: String
        _tmpRawNotificationHash = _stmt.getText(_columnIndexOfRawNotificationHash)
        val _tmpEncryptedRawContent: String
        _tmpEncryptedRawContent = _stmt.getText(_columnIndexOfEncryptedRawContent)
        val _tmpNotificationSource: String?
        if (_stmt.isNull(_columnIndexOfNotificationSource)) {
          _tmpNotificationSource = null
        } else {
          _tmpNotificationSource = _stmt.getText(_columnIndexOfNotificationSource)
        }
        val _tmpExpiresAt: Long
        _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
        val _tmpNotificationId: Int
        _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId).toInt()
        val _tmpTransactionFingerprint: String
        _tmpTransactionFingerprint = _stmt.getText(_columnIndexOfTransactionFingerprint)
        val _tmpMlConfidence: Int
        _tmpMlConfidence = _stmt.getLong(_columnIndexOfMlConfidence).toInt()
        val _tmpReferenceId: String?
        if (_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
        }
        val _tmpAccountMask: String?
        if (_stmt.isNull(_columnIndexOfAccountMask)) {
          _tmpAccountMask = null
        } else {
          _tmpAccountMask = _stmt.getText(_columnIndexOfAccountMask)
        }
        val _tmpFinalConfidenceScore: Int
        _tmpFinalConfidenceScore = _stmt.getLong(_columnIndexOfFinalConfidenceScore).toInt()
        val _tmpDecisionType: String
        _tmpDecisionType = _stmt.getText(_columnIndexOfDecisionType)
        val _tmpCategory: String?
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
        }
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        _item = DetectedTransaction(_tmpId,_tmpAmount,_tmpCurrency,_tmpDirection,_tmpCounterparty,_tmpTimestamp,_tmpDetectedAt,_tmpConfidenceScore,_tmpStatus,_tmpRawNotificationHash,_tmpEncryptedRawContent,_tmpNotificationSource,_tmpExpiresAt,_tmpNotificationId,_tmpTransactionFingerprint,_tmpMlConfidence,_tmpReferenceId,_tmpAccountMask,_tmpFinalConfidenceScore,_tmpDecisionType,_tmpCategory,_tmpAccount)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Works like getPendingTransactions, but with a status chosen by the caller. The status is bound
   * as a parameter rather than written into the SQL, so any string is accepted; a value that no
   * row holds just yields an empty list.
   */
  public override fun getByStatus(status: String): Flow<List<DetectedTransaction>> {
    val _sql: String = "SELECT * FROM detected_transactions WHERE status = ? ORDER BY detectedAt DESC"
    // The method depends on the same single table as the other Flow methods, so any write to
    // detected_transactions re-runs this query, even a write that does not touch the requested
    // status.
    return createFlow(__db, false, arrayOf("detected_transactions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The status is bound inside the block, so each re-run after invalidation binds the same
        // status captured by this call.
        _stmt.bindText(_argIndex, status)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _columnIndexOfCounterparty: Int = getColumnIndexOrThrow(_stmt, "counterparty")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfDetectedAt: Int = getColumnIndexOrThrow(_stmt, "detectedAt")
        val _columnIndexOfConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "confidenceScore")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfRawNotificationHash: Int = getColumnIndexOrThrow(_stmt, "rawNotificationHash")
        val _columnIndexOfEncryptedRawContent: Int = getColumnIndexOrThrow(_stmt, "encryptedRawContent")
        val _columnIndexOfNotificationSource: Int = getColumnIndexOrThrow(_stmt, "notificationSource")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_stmt, "notificationId")
        val _columnIndexOfTransactionFingerprint: Int = getColumnIndexOrThrow(_stmt, "transactionFingerprint")
        val _columnIndexOfMlConfidence: Int = getColumnIndexOrThrow(_stmt, "mlConfidence")
        val _columnIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "referenceId")
        val _columnIndexOfAccountMask: Int = getColumnIndexOrThrow(_stmt, "accountMask")
        val _columnIndexOfFinalConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "finalConfidenceScore")
        val _columnIndexOfDecisionType: Int = getColumnIndexOrThrow(_stmt, "decisionType")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _result: MutableList<DetectedTransaction> = mutableListOf()
        while (_stmt.step()) {
          val _item: DetectedTransaction
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpDirection: String
          _tmpDirection = _stmt.getText(_columnIndexOfDirection)
          val _tmpCounterparty: String?
          if (_stmt.isNull(_columnIndexOfCounterparty)) {
            _tmpCounterparty = null
          } else {
            _tmpCounterparty = _stmt.getText(_columnIndexOfCounterparty)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpDetectedAt: Long
          _tmpDetectedAt = _stmt.getLong(_columnIndexOfDetectedAt)
          val _tmpConfidenceScore: Int
          _tmpConfidenceScore = _stmt.getLong(_columnIndexOfConfidenceScore).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpRawNotificationHash: String
          _tmpRawNotificationHash = _stmt.getText(_columnIndexOfRawNotificationHash)
          val _tmpEncryptedRawContent: String
          _tmpEncryptedRawContent = _stmt.getText(_columnIndexOfEncryptedRawContent)
          val _tmpNotificationSource: String?
          if (_stmt.isNull(_columnIndexOfNotificationSource)) {
            _tmpNotificationSource = null
          } else {
            _tmpNotificationSource = _stmt.getText(_columnIndexOfNotificationSource)
          }
          val _tmpExpiresAt: Long
          _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          val _tmpNotificationId: Int
          _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId).toInt()
          val _tmpTransactionFingerprint: String
          _tmpTransactionFingerprint = _stmt.getText(_columnIndexOfTransactionFingerprint)
          val _tmpMlConfidence: Int
          _tmpMlConfidence = _stmt.getLong(_columnIndexOfMlConfidence).toInt()
          val _tmpReferenceId: String?
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
          }
          val _tmpAccountMask: String?
          if (_stmt.isNull(_columnIndexOfAccountMask)) {
            _tmpAccountMask = null
          } else {
            _tmpAccountMask = _stmt.getText(_columnIndexOfAccountMask)
          }
          val _tmpFinalConfidenceScore: Int
          _tmpFinalConfidenceScore = _stmt.getLong(_columnIndexOfFinalConfidenceScore).toInt()
          val _tmpDecisionType: String
          _tmpDecisionType = _stmt.getText(_columnIndexOfDecisionType)
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          _item = DetectedTransaction(_tmpId,_tmpAmount,_tmpCurrency,_tmpDirection,_tmpCounterparty,_tmpTimestamp,_tmpDetectedAt,_tmpConfidenceScore,_tmpStatus,_tmpRawNotificationHash,_tmpEncryptedRawContent,_tmpNotificationSource,_tmpExpiresAt,_tmpNotificationId,_tmpTransactionFingerprint,_tmpMlConfidence,_tmpReferenceId,_tmpAccountMask,_tmpFinalConfidenceScore,_tmpDecisionType,_tmpCategory,_tmpAccount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot version of getByStatus with the same SQL and ordering. Passing PENDING returns the
   * same rows as getPendingTransactionsSync.
   */
  public override suspend fun getByStatusSync(status: String): List<DetectedTransaction> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM detected_transactions WHERE status = ? ORDER BY detectedAt DESC"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The status is compared with = against the stored text, so only rows whose status equals
      // this string are returned.
      _stmt.bindText(_argIndex, status)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
      val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
      val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
      val _columnIndexOfCounterparty: Int = getColumnIndexOrThrow(_stmt, "counterparty")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfDetectedAt: Int = getColumnIndexOrThrow(_stmt, "detectedAt")
      val _columnIndexOfConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "confidenceScore")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfRawNotificationHash: Int = getColumnIndexOrThrow(_stmt, "rawNotificationHash")
      val _columnIndexOfEncryptedRawContent: Int = getColumnIndexOrThrow(_stmt, "encryptedRawContent")
      val _columnIndexOfNotificationSource: Int = getColumnIndexOrThrow(_stmt, "notificationSource")
      val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
      val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_stmt, "notificationId")
      val _columnIndexOfTransactionFingerprint: Int = getColumnIndexOrThrow(_stmt, "transactionFingerprint")
      val _columnIndexOfMlConfidence: Int = getColumnIndexOrThrow(_stmt, "mlConfidence")
      val _columnIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "referenceId")
      val _columnIndexOfAccountMask: Int = getColumnIndexOrThrow(_stmt, "accountMask")
      val _columnIndexOfFinalConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "finalConfidenceScore")
      val _columnIndexOfDecisionType: Int = getColumnIndexOrThrow(_stmt, "decisionType")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      val _result: MutableList<DetectedTransaction> = mutableListOf()
      while (_stmt.step()) {
        val _item: DetectedTransaction
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpAmount: Double
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
        val _tmpCurrency: String
        _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
        val _tmpDirection: String
        _tmpDirection = _stmt.getText(_columnIndexOfDirection)
        val _tmpCounterparty: String?
        if (_stmt.isNull(_columnIndexOfCounterparty)) {
          _tmpCounterparty = null
        } else {
          _tmpCounterparty = _stmt.getText(_columnIndexOfCounterparty)
        }
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpDetectedAt: Long
        _tmpDetectedAt = _stmt.getLong(_columnIndexOfDetectedAt)
        val _tmpConfidenceScore: Int
        _tmpConfidenceScore = _stmt.getLong(_columnIndexOfConfidenceScore).toInt()
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpRawNotificationHash: String
        _tmpRawNotificationHash = _stmt.getText(_columnIndexOfRawNotificationHash)
        val _tmpEncryptedRawContent: String
        _tmpEncryptedRawContent = _stmt.getText(_columnIndexOfEncryptedRawContent)
        val _tmpNotificationSource: String?
        if (_stmt.isNull(_columnIndexOfNotificationSource)) {
          _tmpNotificationSource = null
        } else {
          _tmpNotificationSource = _stmt.getText(_columnIndexOfNotificationSource)
        }
        val _tmpExpiresAt: Long
        _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
        val _tmpNotificationId: Int
        _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId).toInt()
        val _tmpTransactionFingerprint: String
        _tmpTransactionFingerprint = _stmt.getText(_columnIndexOfTransactionFingerprint)
        val _tmpMlConfidence: Int
        _tmpMlConfidence = _stmt.getLong(_columnIndexOfMlConfidence).toInt()
        val _tmpReferenceId: String?
        if (_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
        }
        val _tmpAccountMask: String?
        if (_stmt.isNull(_columnIndexOfAccountMask)) {
          _tmpAccountMask = null
        } else {
          _tmpAccountMask = _stmt.getText(_columnIndexOfAccountMask)
        }
        val _tmpFinalConfidenceScore: Int
        _tmpFinalConfidenceScore = _stmt.getLong(_columnIndexOfFinalConfidenceScore).toInt()
        val _tmpDecisionType: String
        _tmpDecisionType = _stmt.getText(_columnIndexOfDecisionType)
        val _tmpCategory: String?
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
        }
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        _item = DetectedTransaction(_tmpId,_tmpAmount,_tmpCurrency,_tmpDirection,_tmpCounterparty,_tmpTimestamp,_tmpDetectedAt,_tmpConfidenceScore,_tmpStatus,_tmpRawNotificationHash,_tmpEncryptedRawContent,_tmpNotificationSource,_tmpExpiresAt,_tmpNotificationId,_tmpTransactionFingerprint,_tmpMlConfidence,_tmpReferenceId,_tmpAccountMask,_tmpFinalConfidenceScore,_tmpDecisionType,_tmpCategory,_tmpAccount)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Emits the number of PENDING rows and re-emits after each invalidation of
   * detected_transactions. For example, three PENDING and two REJECTED rows emit 3; after
   * updateStatus moves one PENDING row to ACCEPTED, the next emission is 2.
   */
  public override fun getPendingCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM detected_transactions WHERE status = 'PENDING'"
    return createFlow(__db, false, arrayOf("detected_transactions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) without GROUP BY returns one row, so step yields it and column 0 holds the
        // count. The 0 in the else branch covers a step that finds no row.
        if (_stmt.step()) {
          val _tmp: Int
          // The count is read as a Long and narrowed to Int with toInt.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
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
   * Counting version of getByStatus. With status PENDING it emits the same numbers as
   * getPendingCount, and a status that no row holds emits 0.
   */
  public override fun getCountByStatus(status: String): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM detected_transactions WHERE status = ?"
    return createFlow(__db, false, arrayOf("detected_transactions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The status is the only parameter, at index 1, bound again on every re-run of the block.
        _stmt.bindText(_argIndex, status)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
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
   * Lists PENDING rows whose expiresAt is strictly before currentTime, newest first, without
   * changing them. With currentTime 5000, a PENDING row expiring at 4999 is returned and one
   * expiring at 5000 is not. expirePendingTransactions uses the same condition but rewrites the
   * status instead.
   */
  public override suspend fun getExpiredTransactions(currentTime: Long): List<DetectedTransaction> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM detected_transactions WHERE status = 'PENDING' AND expiresAt < ? ORDER BY detectedAt DESC"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // currentTime is compared directly with expiresAt, so it must be in the same unit as the
      // stored values; this method does no conversion.
      _stmt.bindLong(_argIndex, currentTime)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
      val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
      val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
      val _columnIndexOfCounterparty: Int = getColumnIndexOrThrow(_stmt, "counterparty")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfDetectedAt: Int = getColumnIndexOrThrow(_stmt, "detectedAt")
      val _columnIndexOfConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "confidenceScore")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfRawNotificationHash: Int = getColumnIndexOrThrow(_stmt, "rawNotificationHash")
      val _columnIndexOfEncryptedRawContent: Int = getColumnIndexOrThrow(_stmt, "encryptedRawContent")
      val _columnIndexOfNotificationSource: Int = getColumnIndexOrThrow(_stmt, "notificationSource")
      val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
      val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_stmt, "notificationId")
      val _columnIndexOfTransactionFingerprint: Int = getColumnIndexOrThrow(_stmt, "transactionFingerprint")
      val _columnIndexOfMlConfidence: Int = getColumnIndexOrThrow(_stmt, "mlConfidence")
      val _columnIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "referenceId")
      val _columnIndexOfAccountMask: Int = getColumnIndexOrThrow(_stmt, "accountMask")
      val _columnIndexOfFinalConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "finalConfidenceScore")
      val _columnIndexOfDecisionType: Int = getColumnIndexOrThrow(_stmt, "decisionType")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      val _result: MutableList<DetectedTransaction> = mutableListOf()
      // Rows of other statuses never reach this loop, because the WHERE clause filters them out
      // inside SQLite.
      while (_stmt.step()) {
        val _item: DetectedTransaction
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpAmount: Double
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
        val _tmpCurrency: String
        _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
        val _tmpDirection: String
        _tmpDirection = _stmt.getText(_columnIndexOfDirection)
        val _tmpCounterparty: String?
        if (_stmt.isNull(_columnIndexOfCounterparty)) {
          _tmpCounterparty = null
        } else {
          _tmpCounterparty = _stmt.getText(_columnIndexOfCounterparty)
        }
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpDetectedAt: Long
        _tmpDetectedAt = _stmt.getLong(_columnIndexOfDetectedAt)
        val _tmpConfidenceScore: Int
        _tmpConfidenceScore = _stmt.getLong(_columnIndexOfConfidenceScore).toInt()
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpRawNotificationHash: String
        _tmpRawNotificationHash = _stmt.getText(_columnIndexOfRawNotificationHash)
        val _tmpEncryptedRawContent: String
        _tmpEncryptedRawContent = _stmt.getText(_columnIndexOfEncryptedRawContent)
        val _tmpNotificationSource: String?
        if (_stmt.isNull(_columnIndexOfNotificationSource)) {
          _tmpNotificationSource = null
        } else {
          _tmpNotificationSource = _stmt.getText(_columnIndexOfNotificationSource)
        }
        val _tmpExpiresAt: Long
        _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
        val _tmpNotificationId: Int
        _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId).toInt()
        val _tmpTransactionFingerprint: String
        _tmpTransactionFingerprint = _stmt.getText(_columnIndexOfTransactionFingerprint)
        val _tmpMlConfidence: Int
        _tmpMlConfidence = _stmt.getLong(_columnIndexOfMlConfidence).toInt()
        val _tmpReferenceId: String?
        if (_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
        }
        val _tmpAccountMask: String?
        if (_stmt.isNull(_columnIndexOfAccountMask)) {
          _tmpAccountMask = null
        } else {
          _tmpAccountMask = _stmt.getText(_columnIndexOfAccountMask)
        }
        val _tmpFinalConfidenceScore: Int
        _tmpFinalConfidenceScore = _stmt.getLong(_columnIndexOfFinalConfidenceScore).toInt()
        val _tmpDecisionType: String
        _tmpDecisionType = _stmt.getText(_columnIndexOfDecisionType)
        val _tmpCategory: String?
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
        }
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        _item = DetectedTransaction(_tmpId,_tmpAmount,_tmpCurrency,_tmpDirection,_tmpCounterparty,_tmpTimestamp,_tmpDetectedAt,_tmpConfidenceScore,_tmpStatus,_tmpRawNotificationHash,_tmpEncryptedRawContent,_tmpNotificationSource,_tmpExpiresAt,_tmpNotificationId,_tmpTransactionFingerprint,_tmpMlConfidence,_tmpReferenceId,_tmpAccountMask,_tmpFinalConfidenceScore,_tmpDecisionType,_tmpCategory,_tmpAccount)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Returns true when any REJECTED row carries this rawNotificationHash. Rows with the same hash
   * in other statuses do not count, and a hash with no rows gives false.
   */
  public override suspend fun isHashRejected(hash: String): Boolean = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) > 0 FROM detected_transactions WHERE rawNotificationHash = ? AND status = 'REJECTED'"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, hash)
      val _result: Boolean
      // The aggregate query produces a single row, so one step is enough to read the answer.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        // The expression COUNT(*) > 0 evaluates to 1 or 0 in SQLite. Here it is read as a Long,
        // narrowed, and any nonzero value maps to true.
        _result = _tmp != 0
      } else {
        _result = false
      }
      _result
    }
  }

  /**
   * Returns a PENDING or ACCEPTED row with the given rawNotificationHash whose timestamp lies in
   * the range. BETWEEN includes both ends, so with start 1000 and end 2000 a row at 2000 matches.
   * A start greater than the end matches nothing and gives null. There is no ORDER BY, so which of
   * several matching rows comes back is not defined.
   */
  public override suspend fun findDuplicate(
    hash: String,
    timestampStart: Long,
    timestampEnd: Long,
  ): DetectedTransaction? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM detected_transactions 
        |        WHERE rawNotificationHash = ? 
        |        AND timestamp BETWEEN ? AND ?
        |        AND status IN ('PENDING', 'ACCEPTED')
        |        LIMIT 1
        |    
        """.trimMargin()
    // trimMargin has already removed the text up to each | and dropped the blank first and last
    // lines. What remains is whitespace that SQLite ignores.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, hash)
      // The indices follow the order of the ? markers in the SQL: 1 is the hash, 2 the range start
      // and 3 the range end. Reordering the WHERE clause means renumbering these binds.
      _argIndex = 2
      _stmt.bindLong(_argIndex, timestampStart)
      _argIndex = 3
      _stmt.bindLong(_argIndex, timestampEnd)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
      val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
      val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
      val _columnIndexOfCounterparty: Int = getColumnIndexOrThrow(_stmt, "counterparty")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfDetectedAt: Int = getColumnIndexOrThrow(_stmt, "detectedAt")
      val _columnIndexOfConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "confidenceScore")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfRawNotificationHash: Int = getColumnIndexOrThrow(_stmt, "rawNotificationHash")
      val _columnIndexOfEncryptedRawContent: Int = getColumnIndexOrThrow(_stmt, "encryptedRawContent")
      val _columnIndexOfNotificationSource: Int = getColumnIndexOrThrow(_stmt, "notificationSource")
      val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
      val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_stmt, "notificationId")
      val _columnIndexOfTransactionFingerprint: Int = getColumnIndexOrThrow(_stmt, "transactionFingerprint")
      val _columnIndexOfMlConfidence: Int = getColumnIndexOrThrow(_stmt, "mlConfidence")
      val _columnIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "referenceId")
      val _columnIndexOfAccountMask: Int = getColumnIndexOrThrow(_stmt, "accountMask")
      val _columnIndexOfFinalConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "finalConfidenceScore")
      val _columnIndexOfDecisionType: Int = getColumnIndexOrThrow(_stmt, "decisionType")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      // LIMIT 1 means at most one row is returned, so a single step with no loop is enough.
      val _result: DetectedTransaction?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpAmount: Double
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
        val _tmpCurrency: String
        _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
        val _tmpDirection: String
        _tmpDirection = _stmt.getText(_columnIndexOfDirection)
        val _tmpCounterparty: String?
        if (_stmt.isNull(_columnIndexOfCounterparty)) {
          _tmpCounterparty = null
        } else {
          _tmpCounterparty = _stmt.getText(_columnIndexOfCounterparty)
        }
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpDetectedAt: Long
        _tmpDetectedAt = _stmt.getLong(_columnIndexOfDetectedAt)
        val _tmpConfidenceScore: Int
        _tmpConfidenceScore = _stmt.getLong(_columnIndexOfConfidenceScore).toInt()
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpRawNotificationHash: String
        _tmpRawNotificationHash = _stmt.getText(_columnIndexOfRawNotificationHash)
        val _tmpEncryptedRawContent: String
        _tmpEncryptedRawContent = _stmt.getText(_columnIndexOfEncryptedRawContent)
        val _tmpNotificationSource: String?
        if (_stmt.isNull(_columnIndexOfNotificationSource)) {
          _tmpNotificationSource = null
        } else {
          _tmpNotificationSource = _stmt.getText(_columnIndexOfNotificationSource)
        }
        val _tmpExpiresAt: Long
        _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
        val _tmpNotificationId: Int
        _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId).toInt()
        val _tmpTransactionFingerprint: String
        _tmpTransactionFingerprint = _stmt.getText(_columnIndexOfTransactionFingerprint)
        val _tmpMlConfidence: Int
        _tmpMlConfidence = _stmt.getLong(_columnIndexOfMlConfidence).toInt()
        val _tmpReferenceId: String?
        if (_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
        }
        val _tmpAccountMask: String?
        if (_stmt.isNull(_columnIndexOfAccountMask)) {
          _tmpAccountMask = null
        } else {
          _tmpAccountMask = _stmt.getText(_columnIndexOfAccountMask)
        }
        val _tmpFinalConfidenceScore: Int
        _tmpFinalConfidenceScore = _stmt.getLong(_columnIndexOfFinalConfidenceScore).toInt()
        val _tmpDecisionType: String
        _tmpDecisionType = _stmt.getText(_columnIndexOfDecisionType)
        val _tmpCategory: String?
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
        }
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        _result = DetectedTransaction(_tmpId,_tmpAmount,_tmpCurrency,_tmpDirection,_tmpCounterparty,_tmpTimestamp,_tmpDetectedAt,_tmpConfidenceScore,_tmpStatus,_tmpRawNotificationHash,_tmpEncryptedRawContent,_tmpNotificationSource,_tmpExpiresAt,_tmpNotificationId,_tmpTransactionFingerprint,_tmpMlConfidence,_tmpReferenceId,_tmpAccountMask,_tmpFinalConfidenceScore,_tmpDecisionType,_tmpCategory,_tmpAccount)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Finds the most recently detected PENDING or ACCEPTED row with this exact amount and direction
   * whose timestamp falls in the inclusive range. ORDER BY detectedAt DESC with LIMIT 1 picks the
   * newest, so of two matches detected at 100 and 200, the one at 200 is returned.
   */
  public override suspend fun findByAmountAndDirection(
    amount: Double,
    direction: String,
    timestampStart: Long,
    timestampEnd: Long,
  ): DetectedTransaction? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM detected_transactions 
        |        WHERE amount = ? 
        |        AND direction = ?
        |        AND timestamp BETWEEN ? AND ?
        |        AND status IN ('PENDING', 'ACCEPTED')
        |        ORDER BY detectedAt DESC
        |        LIMIT 1
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The amount is bound as a floating-point value and compared with =, which matches only
      // identical values. A stored 10.1 matches a bound 10.1 but not 10.100001.
      _stmt.bindDouble(_argIndex, amount)
      _argIndex = 2
      // direction is bound as text at index 2 and must equal the stored string exactly.
      _stmt.bindText(_argIndex, direction)
      _argIndex = 3
      _stmt.bindLong(_argIndex, timestampStart)
      _argIndex = 4
      _stmt.bindLong(_argIndex, timestampEnd)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
      val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
      val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
      val _columnIndexOfCounterparty: Int = getColumnIndexOrThrow(_stmt, "counterparty")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfDetectedAt: Int = getColumnIndexOrThrow(_stmt, "detectedAt")
      val _columnIndexOfConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "confidenceScore")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfRawNotificationHash: Int = getColumnIndexOrThrow(_stmt, "rawNotificationHash")
      val _columnIndexOfEncryptedRawContent: Int = getColumnIndexOrThrow(_stmt, "encryptedRawContent")
      val _columnIndexOfNotificationSource: Int = getColumnIndexOrThrow(_stmt, "notificationSource")
      val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
      val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_stmt, "notificationId")
      val _columnIndexOfTransactionFingerprint: Int = getColumnIndexOrThrow(_stmt, "transactionFingerprint")
      val _columnIndexOfMlConfidence: Int = getColumnIndexOrThrow(_stmt, "mlConfidence")
      val _columnIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "referenceId")
      val _columnIndexOfAccountMask: Int = getColumnIndexOrThrow(_stmt, "accountMask")
      val _columnIndexOfFinalConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "finalConfidenceScore")
      val _columnIndexOfDecisionType: Int = getColumnIndexOrThrow(_stmt, "decisionType")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      // When nothing matches, for example because the only row with this amount is REJECTED, the
      // result is null.
      val _result: DetectedTransaction?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpAmount: Double
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
        val _tmpCurrency: String
        _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
        val _tmpDirection: String
        _tmpDirection = _stmt.getText(_columnIndexOfDirection)
        val _tmpCounterparty: String?
        if (_stmt.isNull(_columnIndexOfCounterparty)) {
          _tmpCounterparty = null
        } else {
          _tmpCounterparty = _stmt.getText(_columnIndexOfCounterparty)
        }
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpDetectedAt: Long
        _tmpDetectedAt = _stmt.getLong(_columnIndexOfDetectedAt)
        val _tmpConfidenceScore: Int
        _tmpConfidenceScore = _stmt.getLong(_columnIndexOfConfidenceScore).toInt()
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpRawNotificationHash: String
        _tmpRawNotificationHash = _stmt.getText(_columnIndexOfRawNotificationHash)
        val _tmpEncryptedRawContent: String
        _tmpEncryptedRawContent = _stmt.getText(_columnIndexOfEncryptedRawContent)
        val _tmpNotificationSource: String?
        if (_stmt.isNull(_columnIndexOfNotificationSource)) {
          _tmpNotificationSource = null
        } else {
          _tmpNotificationSource = _stmt.getText(_columnIndexOfNotificationSource)
        }
        val _tmpExpiresAt: Long
        _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
        val _tmpNotificationId: Int
        _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId).toInt()
        val _tmpTransactionFingerprint: String
        _tmpTransactionFingerprint = _stmt.getText(_columnIndexOfTransactionFingerprint)
        val _tmpMlConfidence: Int
        _tmpMlConfidence = _stmt.getLong(_columnIndexOfMlConfidence).toInt()
        val _tmpReferenceId: String?
        if (_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
        }
        val _tmpAccountMask: String?
        if (_stmt.isNull(_columnIndexOfAccountMask)) {
          _tmpAccountMask = null
        } else {
          _tmpAccountMask = _stmt.getText(_columnIndexOfAccountMask)
        }
        val _tmpFinalConfidenceScore: Int
        _tmpFinalConfidenceScore = _stmt.getLong(_columnIndexOfFinalConfidenceScore).toInt()
        val _tmpDecisionType: String
        _tmpDecisionType = _stmt.getText(_columnIndexOfDecisionType)
        val _tmpCategory: String?
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
        }
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        _result = DetectedTransaction(_tmpId,_tmpAmount,_tmpCurrency,_tmpDirection,_tmpCounterparty,_tmpTimestamp,_tmpDetectedAt,_tmpConfidenceScore,_tmpStatus,_tmpRawNotificationHash,_tmpEncryptedRawContent,_tmpNotificationSource,_tmpExpiresAt,_tmpNotificationId,_tmpTransactionFingerprint,_tmpMlConfidence,_tmpReferenceId,_tmpAccountMask,_tmpFinalConfidenceScore,_tmpDecisionType,_tmpCategory,_tmpAccount)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns a PENDING or ACCEPTED row whose transactionFingerprint equals the argument. Unlike
   * findDuplicate and findByAmountAndDirection, it has no time window. It returns null when
   * nothing matches, and with no ORDER BY the row chosen among several matches is not defined.
   */
  public override suspend fun findByFingerprint(fingerprint: String): DetectedTransaction? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM detected_transactions 
        |        WHERE transactionFingerprint = ? 
        |        AND status IN ('PENDING', 'ACCEPTED')
        |        LIMIT 1
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The fingerprint is the only parameter, so it is bound at index 1.
      _stmt.bindText(_argIndex, fingerprint)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
      val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
      val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
      val _columnIndexOfCounterparty: Int = getColumnIndexOrThrow(_stmt, "counterparty")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfDetectedAt: Int = getColumnIndexOrThrow(_stmt, "detectedAt")
      val _columnIndexOfConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "confidenceScore")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfRawNotificationHash: Int = getColumnIndexOrThrow(_stmt, "rawNotificationHash")
      val _columnIndexOfEncryptedRawContent: Int = getColumnIndexOrThrow(_stmt, "encryptedRawContent")
      val _columnIndexOfNotificationSource: Int = getColumnIndexOrThrow(_stmt, "notificationSource")
      val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
      val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_stmt, "notificationId")
      val _columnIndexOfTransactionFingerprint: Int = getColumnIndexOrThrow(_stmt, "transactionFingerprint")
      val _columnIndexOfMlConfidence: Int = getColumnIndexOrThrow(_stmt, "mlConfidence")
      val _columnIndexOfReferenceId: Int = getColumnIndexOrThrow(_stmt, "referenceId")
      val _columnIndexOfAccountMask: Int = getColumnIndexOrThrow(_stmt, "accountMask")
      val _columnIndexOfFinalConfidenceScore: Int = getColumnIndexOrThrow(_stmt, "finalConfidenceScore")
      val _columnIndexOfDecisionType: Int = getColumnIndexOrThrow(_stmt, "decisionType")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      val _result: DetectedTransaction?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpAmount: Double
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
        val _tmpCurrency: String
        _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
        val _tmpDirection: String
        _tmpDirection = _stmt.getText(_columnIndexOfDirection)
        val _tmpCounterparty: String?
        if (_stmt.isNull(_columnIndexOfCounterparty)) {
          _tmpCounterparty = null
        } else {
          _tmpCounterparty = _stmt.getText(_columnIndexOfCounterparty)
        }
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpDetectedAt: Long
        _tmpDetectedAt = _stmt.getLong(_columnIndexOfDetectedAt)
        val _tmpConfidenceScore: Int
        _tmpConfidenceScore = _stmt.getLong(_columnIndexOfConfidenceScore).toInt()
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpRawNotificationHash: String
        _tmpRawNotificationHash = _stmt.getText(_columnIndexOfRawNotificationHash)
        val _tmpEncryptedRawContent: String
        _tmpEncryptedRawContent = _stmt.getText(_columnIndexOfEncryptedRawContent)
        val _tmpNotificationSource: String?
        if (_stmt.isNull(_columnIndexOfNotificationSource)) {
          _tmpNotificationSource = null
        } else {
          _tmpNotificationSource = _stmt.getText(_columnIndexOfNotificationSource)
        }
        val _tmpExpiresAt: Long
        _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
        val _tmpNotificationId: Int
        _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId).toInt()
        val _tmpTransactionFingerprint: String
        _tmpTransactionFingerprint = _stmt.getText(_columnIndexOfTransactionFingerprint)
        val _tmpMlConfidence: Int
        _tmpMlConfidence = _stmt.getLong(_columnIndexOfMlConfidence).toInt()
        val _tmpReferenceId: String?
        if (_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
        }
        val _tmpAccountMask: String?
        if (_stmt.isNull(_columnIndexOfAccountMask)) {
          _tmpAccountMask = null
        } else {
          _tmpAccountMask = _stmt.getText(_columnIndexOfAccountMask)
        }
        val _tmpFinalConfidenceScore: Int
        _tmpFinalConfidenceScore = _stmt.getLong(_columnIndexOfFinalConfidenceScore).toInt()
        val _tmpDecisionType: String
        _tmpDecisionType = _stmt.getText(_columnIndexOfDecisionType)
        val _tmpCategory: String?
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
        }
        val _tmpAccount: String?
        if (_stmt.isNull(_columnIndexOfAccount)) {
          _tmpAccount = null
        } else {
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        }
        _result = DetectedTransaction(_tmpId,_tmpAmount,_tmpCurrency,_tmpDirection,_tmpCounterparty,_tmpTimestamp,_tmpDetectedAt,_tmpConfidenceScore,_tmpStatus,_tmpRawNotificationHash,_tmpEncryptedRawContent,_tmpNotificationSource,_tmpExpiresAt,_tmpNotificationId,_tmpTransactionFingerprint,_tmpMlConfidence,_tmpReferenceId,_tmpAccountMask,_tmpFinalConfidenceScore,_tmpDecisionType,_tmpCategory,_tmpAccount)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Sets status to the given string on rows with this id, inside a write transaction. The string
   * is not checked against the literals used in this class's SQL, so only the exact spellings
   * PENDING, ACCEPTED, REJECTED and EXPIRED are picked up by the status filters elsewhere here.
   */
  public override suspend fun updateStatus(id: Long, status: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE detected_transactions SET status = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // status goes to parameter 1 and id to parameter 2, because the SET clause comes before the
      // WHERE clause in the SQL.
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Changes every PENDING row whose expiresAt is strictly before currentTime to EXPIRED and
   * returns how many changed. With currentTime 5000, PENDING rows expiring at 4999 and 100 change,
   * one expiring at 5000 stays PENDING, and an ACCEPTED row expiring at 100 is untouched, so the
   * result is 2.
   */
  public override suspend fun expirePendingTransactions(currentTime: Long): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE detected_transactions SET status = 'EXPIRED' WHERE status = 'PENDING' AND expiresAt < ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, currentTime)
      _stmt.step()
      // The count is taken on the same connection that ran the UPDATE, before the statement
      // closes, so it counts the rows changed by this UPDATE alone.
      val _result: Int = getTotalChangedRows(_connection)
      _result
    }
  }

  /**
   * Deletes every row, whatever its status, whose detectedAt is strictly earlier than the
   * argument, and returns the count. It filters on detectedAt, not on timestamp or expiresAt, so
   * with an argument of 1000 a row detected at 999 is removed and one detected at 1000 stays.
   */
  public override suspend fun deleteOlderThan(timestamp: Long): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM detected_transactions WHERE detectedAt < ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, timestamp)
      _stmt.step()
      // Unlike deleteAll and deleteById, this delete reports its changed-row count to the caller.
      val _result: Int = getTotalChangedRows(_connection)
      _result
    }
  }

  public companion object {
    /**
     * Reports which type-converter classes this DAO relies on. The list is empty because every
     * column read here maps straight to a Long, Double, Int or String through the statement's own
     * accessors.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
