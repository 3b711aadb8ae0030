/*
 * Wraps an account DAO, exposing the account list and balance totals as flows and keeping stored
 * balances in step with transactions and transfers. Every balance change looks an account up by
 * name, computes the new balance, and writes back a copy of that row. applyTransaction and
 * revertTransaction mirror each other, as do transferAmount and reverseTransfer, so an undo must
 * pass the same amount, names and type as the original call. Seeding adds three zero-balance
 * defaults only when the table is empty, and resetAccounts depends on that by clearing the table
 * first.
 */
package app.repository

import com.zendetro.data.dao.AccountDao
import com.zendetro.data.entity.Account
import kotlinx.coroutines.flow.Flow

class AccountRepository(val accountDao: AccountDao) {

    val allAccounts: Flow<List<Account>> = accountDao.getAllAccounts()
    /**
     * The totals are nullable, so collectors must handle a null value as well as a number.
     */
    val totalBalance: Flow<Double?> = accountDao.getTotalBalance()
    val totalIncome: Flow<Double?> = accountDao.getTotalIncome()
    val totalExpense: Flow<Double?> = accountDao.getTotalExpense()

    private val defaultAccounts = listOf(
        Account(name = "Cash", balance = 0.0, iconColor = "#10B981", iconResName = "ic_account_cash", isDefault = true),
        Account(name = "Bank", balance = 0.0, iconColor = "#3B82F6", iconResName = "ic_account_bank", isDefault = true),
        Account(name = "Savings", balance = 0.0, iconColor = "#64B5F6", iconResName = "ic_account_savings", isDefault = true)
    )

    suspend fun addAccount(account: Account): Long = accountDao.insert(account)

    suspend fun updateAccount(account: Account) = accountDao.update(account)

    suspend fun deleteAccount(account: Account) = accountDao.delete(account)

    suspend fun seedDefaultAccounts() {
        // The count guard means seeding never adds the defaults to a table that already holds any
        // account, even one the user created.
        if (accountDao.getAccountCount() == 0) {
            defaultAccounts.forEach { accountDao.insert(it) }
        }
    }

    // Back to the default accounts with zero balances (after all data was deleted)
    suspend fun resetAccounts() {
        accountDao.deleteAll()
        // The table must be emptied first, or the count check inside seedDefaultAccounts would
        // skip the insert.
        seedDefaultAccounts()
    }

    suspend fun applyTransaction(amount: Double, accountName: String, type: String) {
        // An unknown account name returns silently and changes nothing.
        val account = accountDao.getAccountByName(accountName) ?: return
        // With a balance of 100 and an amount of 30, INCOME gives 130, EXPENSE gives 70, and any
        // other type leaves 100.
        val newBalance = when (type) {
            "INCOME" -> account.balance + amount
            "EXPENSE" -> account.balance - amount
            else -> account.balance
        }
        // The copy changes only the balance and keeps every other field of the stored row.
        accountDao.update(account.copy(balance = newBalance))
    }
    
    // Moves the amount from one account to another; a missing account is skipped
    suspend fun transferAmount(amount: Double, fromAccountName: String, toAccountName: String) {
        val fromAccount = accountDao.getAccountByName(fromAccountName)
        if (fromAccount != null) {
             // The source is debited even when the destination is missing; for example, 50 from
             // 200 to 10 leaves 150 and 60.
             accountDao.update(fromAccount.copy(balance = fromAccount.balance - amount))
        }
        
        val toAccount = accountDao.getAccountByName(toAccountName)
        if (toAccount != null) {
             accountDao.update(toAccount.copy(balance = toAccount.balance + amount))
        }
    }

    suspend fun revertTransaction(amount: Double, accountName: String, type: String) {
        val account = accountDao.getAccountByName(accountName) ?: return
        // The signs are the reverse of applyTransaction, so reverting a 30 INCOME takes 130 back
        // to 100.
        val newBalance = when (type) {
            "INCOME" -> account.balance - amount
            "EXPENSE" -> account.balance + amount
            else -> account.balance
        }
        accountDao.update(account.copy(balance = newBalance))
    }

    suspend fun reverseTransfer(amount: Double, fromAccountName: String, toAccountName: String) {
        val fromAccount = accountDao.getAccountByName(fromAccountName)
        if (fromAccount != null) {
             // The source is credited and the destination debited, which undoes a transferAmount
             // made with the same arguments.
             accountDao.update(fromAccount.copy(balance = fromAccount.balance + amount))
        }
        
        val toAccount = accountDao.getAccountByName(toAccountName)
        if (toAccount != null) {
             accountDao.update(toAccount.copy(balance = toAccount.balance - amount))
        }
    }
}
