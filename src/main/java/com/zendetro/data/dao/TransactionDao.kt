/*
 * Declares Room access to the transactions table: list reads, paged reads, aggregate sums, account
 * renaming and search. LiveData methods re-run their query and re-emit on table changes. Suspend
 * methods return one snapshot. PagingSource methods let Room page through the same SELECTs with
 * LIMIT/OFFSET. Dates are compared as Long values, and type is matched against the literal strings
 * 'INCOME' and 'EXPENSE'.
 */
package com.zendetro.data.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zendetro.data.entity.Transaction

@Dao
interface TransactionDao {
    @Query("SELECT * FROM transactions ORDER BY date DESC")
    fun getAllTransactions(): LiveData<List<Transaction>>

    /**
     * Room turns this SELECT into a LimitOffsetPagingSource, which loads pages newest first and
     * invalidates when transactions changes.
     */
    @Query("SELECT * FROM transactions ORDER BY date DESC")
    fun getAllTransactionsPaged(): PagingSource<Int, Transaction>

    @Query("SELECT * FROM transactions WHERE id = :id")
    suspend fun getTransactionById(id: Long): Transaction?

    @Query("SELECT * FROM transactions WHERE date BETWEEN :startDate AND :endDate ORDER BY date DESC")
    fun getTransactionsByDateRange(startDate: Long, endDate: Long): LiveData<List<Transaction>>

    /**
     * BETWEEN includes both ends: with startDate 100 and endDate 200, rows dated 100 and 200 are
     * both returned.
     */
    @Query("SELECT * FROM transactions WHERE date BETWEEN :startDate AND :endDate ORDER BY date DESC")
    fun getTransactionsByDateRangePaged(startDate: Long, endDate: Long): PagingSource<Int, Transaction>

    @Query("""
        SELECT * FROM transactions
        WHERE date BETWEEN :startDate AND :endDate
        AND type = :type
        ORDER BY date DESC
    """)
    /**
     * This narrows the date range further to a single type string, which must match the stored
     * value exactly.
     */
    fun getTransactionsByDateRangeAndTypePaged(startDate: Long, endDate: Long, type: String): PagingSource<Int, Transaction>

    @Query("SELECT * FROM transactions WHERE account = :accountName ORDER BY date DESC")
    fun getTransactionsByAccount(accountName: String): LiveData<List<Transaction>>

    /**
     * Only rows whose account matches are summed; rows that name the account only in toAccount are
     * not included. With 500 of income and 120 of expense the result is 380. With no matching rows
     * both SUMs are NULL, so the result is null.
     */
    @Query("""
        SELECT SUM(CASE WHEN type = 'INCOME' THEN amount ELSE 0 END) -
               SUM(CASE WHEN type = 'EXPENSE' THEN amount ELSE 0 END) as balance
        FROM transactions 
        WHERE account = :accountName
    """)
    fun getAccountBalance(accountName: String): LiveData<Double?>

    /**
     * REPLACE removes a row with the same id before inserting. Together with nullif(?, 0), an id
     * of 0 gets a new id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(transaction: Transaction)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(transactions: List<Transaction>)

    @Update
    suspend fun update(transaction: Transaction)

    @Delete
    suspend fun delete(transaction: Transaction)

    @Query("DELETE FROM transactions WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM transactions")
    suspend fun deleteAll()

    // A renamed account: its transactions, as account or as transfer target, take the new name
    @Query("UPDATE transactions SET account = CASE WHEN account = :oldName THEN :newName ELSE account END, toAccount = CASE WHEN toAccount = :oldName THEN :newName ELSE toAccount END WHERE account = :oldName OR toAccount = :oldName")
    suspend fun renameAccount(oldName: String, newName: String)

    /**
     * One-shot copy of getAllTransactions, in the same newest-first order.
     */
    @Query("SELECT * FROM transactions ORDER BY date DESC")
    suspend fun getAllTransactionsSync(): List<Transaction>

    @Query("SELECT * FROM transactions WHERE date BETWEEN :startDate AND :endDate ORDER BY date DESC")
    suspend fun getTransactionsByDateRangeSync(startDate: Long, endDate: Long): List<Transaction>

    /**
     * Matches the account on either side of a row, unlike getTransactionsByAccount, which checks
     * account only.
     */
    @Query("SELECT * FROM transactions WHERE (account = :accountName OR toAccount = :accountName) ORDER BY date DESC")
    fun getTransactionsForAccount(accountName: String): LiveData<List<Transaction>>

    @Query("""
        SELECT SUM(amount) FROM transactions 
        WHERE type = 'EXPENSE' AND category = :category AND date BETWEEN :startDate AND :endDate
    """)
    /**
     * SUM over no matching rows returns NULL, hence Double? rather than 0.
     */
    suspend fun getTotalExpenseByCategorySync(category: String, startDate: Long, endDate: Long): Double?

    @Query("""
        SELECT SUM(amount) FROM transactions 
        WHERE type = 'INCOME' AND date BETWEEN :startDate AND :endDate
    """)
    suspend fun getTotalIncomeInRangeSync(startDate: Long, endDate: Long): Double?

    @Query("""
        SELECT SUM(amount) FROM transactions 
        WHERE type = 'EXPENSE' AND date BETWEEN :startDate AND :endDate
    """)
    suspend fun getTotalExpenseInRangeSync(startDate: Long, endDate: Long): Double?

    // LiveData queries
    @Query("""
        SELECT SUM(amount) FROM transactions 
        WHERE type = 'EXPENSE' AND date BETWEEN :startDate AND :endDate
    """)
    /**
     * Emits null, not 0, while no expense falls inside the inclusive range.
     */
    fun getTotalExpenseInRange(startDate: Long, endDate: Long): LiveData<Double?>

    @Query("""
        SELECT SUM(amount) FROM transactions 
        WHERE type = 'INCOME' AND date BETWEEN :startDate AND :endDate
    """)
    fun getTotalIncomeInRange(startDate: Long, endDate: Long): LiveData<Double?>

    /**
     * This sums every INCOME row in the table, regardless of date or account.
     */
    @Query("SELECT SUM(amount) FROM transactions WHERE type = 'INCOME'")
    fun getTotalIncome(): LiveData<Double?>

    @Query("SELECT SUM(amount) FROM transactions WHERE type = 'EXPENSE'")
    fun getTotalExpense(): LiveData<Double?>

    @Query("""
        SELECT SUM(amount) FROM transactions 
        WHERE type = 'EXPENSE' AND category = :category
    """)
    fun getTotalExpenseByCategory(category: String): LiveData<Double?>

    /**
     * Because of the CASE, rows of other types add 0. The result is null only when the account has
     * no rows at all.
     */
    @Query("""
        SELECT SUM(CASE WHEN type = 'INCOME' THEN amount ELSE 0 END) as total FROM transactions 
        WHERE account = :accountName
    """)
    fun getTotalIncomeByAccount(accountName: String): LiveData<Double?>

    @Query("""
        SELECT SUM(CASE WHEN type = 'EXPENSE' THEN amount ELSE 0 END) as total FROM transactions 
        WHERE account = :accountName
    """)
    fun getTotalExpenseByAccount(accountName: String): LiveData<Double?>

    // Category breakdown methods
    @Query("""
        SELECT * FROM transactions 
        WHERE type = :type AND date BETWEEN :startDate AND :endDate 
        ORDER BY date DESC
    """)
    /**
     * Despite the name, this returns raw rows of one type in the date range; any grouping by
     * category is left to the caller.
     */
    suspend fun getCategoryBreakdownInRange(type: String, startDate: Long, endDate: Long): List<Transaction>

    @Query("""
        SELECT SUM(amount) FROM transactions 
        WHERE type = 'EXPENSE' AND category = :category AND date BETWEEN :startDate AND :endDate
    """)
    /**
     * Same SQL as getTotalExpenseByCategorySync, with the same null result when nothing matches.
     */
    suspend fun getTotalExpenseByCategoryInRange(category: String, startDate: Long, endDate: Long): Double?

    // Search functionality
    @Query("""
        SELECT * FROM transactions 
        WHERE notes LIKE :query OR category LIKE :query OR account LIKE :query OR amount LIKE :query 
        ORDER BY date DESC
    """)
    /**
     * The query is used as a LIKE pattern exactly as passed, so wildcards such as % must already
     * be in it. amount is matched against its text form.
     */
    fun searchTransactions(query: String): LiveData<List<Transaction>>
}
