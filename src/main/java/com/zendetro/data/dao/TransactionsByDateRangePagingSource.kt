/*
 * Reads one page of transactions in a date range and turns each row into a Transaction for Paging
 * 3. The LimitOffsetPagingSource base adds LIMIT/OFFSET to the given query and calls convertRows
 * for each page. convertRows borrows a connection through performSuspending and passes it to
 * convertRowsFromConnection. That method prepares and binds the query, resolves each column
 * position once by name, and reads rows into a list until none remain. The statement is released
 * in finally.
 */
package com.zendetro.data.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zendetro.data.entity.Transaction

/**
 * The base class watches the listed tables and invalidates this source when they change, which
 * triggers a Paging reload.
 */
internal class TransactionsByDateRangePagingSource(
  query: RoomRawQuery,
  private val daoImpl: TransactionDao_Impl,
  db: RoomDatabase,
  vararg tables: kotlin.String,
) : LimitOffsetPagingSource<Transaction>(query, db, *tables) {
  /**
   * itemCount is ignored because the limit already sits in limitOffsetQuery. The true/false
   * arguments ask for a read-only connection without a transaction.
   */
  public override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
      kotlin.collections.List<Transaction> = performSuspending(daoImpl.__db, true, false) { _connection ->
        convertRowsFromConnection(limitOffsetQuery, _connection)
      }

  private fun convertRowsFromConnection(query: RoomRawQuery, connection: SQLiteConnection):
      kotlin.collections.List<Transaction> {
    val _statement: SQLiteStatement = connection.prepare(query.sql)
    // Binding fills the start and end dates plus the limit and offset, and it must run before the
    // first step.
    query.getBindingFunction().invoke(_statement)
    try {
      // Looking columns up by name makes the code independent of SELECT order. An absent column
      // throws immediately.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_statement, "id")
      val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_statement, "amount")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_statement, "type")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_statement, "category")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_statement, "account")
      val _columnIndexOfToAccount: Int = getColumnIndexOrThrow(_statement, "toAccount")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_statement, "notes")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_statement, "date")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_statement, "createdAt")
      val _columnIndexOfRecurringSourceId: Int = getColumnIndexOrThrow(_statement,
          "recurringSourceId")
      val _result: MutableList<Transaction> = mutableListOf()
      // step returns false once rows run out, so an empty range yields an empty list.
      while (_statement.step()) {
        val _item: Transaction
        val _tmpId: Long
        _tmpId = _statement.getLong(_columnIndexOfId)
        val _tmpAmount: Double
        _tmpAmount = _statement.getDouble(_columnIndexOfAmount)
        val _tmpType: String
        _tmpType = _statement.getText(_columnIndexOfType)
        val _tmpCategory: String
        _tmpCategory = _statement.getText(_columnIndexOfCategory)
        val _tmpAccount: String
        _tmpAccount = _statement.getText(_columnIndexOfAccount)
        val _tmpToAccount: String?
        if (_statement.isNull(_columnIndexOfToAccount)) {
          _tmpToAccount = null
        } else {
          _tmpToAccount = _statement.getText(_columnIndexOfToAccount)
        }
        val _tmpNotes: String
        _tmpNotes = _statement.getText(_columnIndexOfNotes)
        val _tmpDate: Long
        _tmpDate = _statement.getLong(_columnIndexOfDate)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _statement.getLong(_columnIndexOfCreatedAt)
        val _tmpRecurringSourceId: Long?
        if (_statement.isNull(_columnIndexOfRecurringSourceId)) {
          _tmpRecurringSourceId = null
        } else {
          _tmpRecurringSourceId = _statement.getLong(_columnIndexOfRecurringSourceId)
        }
        // The argument order has to match the Transaction constructor, since the values are passed
        // positionally.
        _item =
            Transaction(_tmpId,_tmpAmount,_tmpType,_tmpCategory,_tmpAccount,_tmpToAccount,_tmpNotes,_tmpDate,_tmpCreatedAt,_tmpRecurringSourceId)
        _result.add(_item)
      }
      return _result
    } finally {
      _statement.close()
    }
  }
}
