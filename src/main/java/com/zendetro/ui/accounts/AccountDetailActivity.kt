/*
 * Shows one account's transactions and its net total. onCreate takes the account name from the
 * launching intent and uses it for the toolbar title. The same name is the key for three
 * transaction-DAO queries, and each result is passed to an AccountDetailCallback built with index
 * 0, 1 or 2. updateBalanceText turns the totalIncome and totalExpense fields into signed, colored
 * total text.
 */
package com.zendetro.ui.accounts

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.accounts.AccountDetailCallback
import app.accounts.ActionClickListener
import app.background.SuspendTask
import app.base.BaseActivity
import app.currency.CurrencyFormatter
import app.repository.AccountRepository
import app.transactions.AccountAdapter
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.databinding.ActivityAccountDetailBinding
import kotlinx.coroutines.launch
import kotlin.math.abs

class AccountDetailActivity : BaseActivity() {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * These lateinit fields are assigned only in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAccountDetailBinding
    lateinit var accountRepository: AccountRepository
    lateinit var transactionAdapter: AccountAdapter

    private var accountName: String = ""
    @JvmField var totalIncome = 0.0
    @JvmField var totalExpense = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.getLongExtra("ACCOUNT_ID", DEFAULT_ID.toLong())
        // A missing extra gives an empty name, and that empty name is used as both the toolbar
        // title and the query key below.
        accountName  = intent.getStringExtra("ACCOUNT_NAME") ?: ""

        val db = AppDatabase.getDatabase(this)
        accountRepository = AccountRepository(db.accountDao())

        binding.toolbar.title = accountName
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(0, this))

        transactionAdapter = AccountAdapter { }
        binding.rvTransactions.adapter = transactionAdapter

        // Observe the transactions and totals of this account
        db.transactionDao().getTransactionsForAccount(accountName)
            .observe(this) { list ->
                AccountDetailCallback(this, 0).invoke(list)
            }

        // observe(this) ties each subscription to the activity lifecycle. Values are delivered
        // only while the activity is started, and the observers are removed on destroy.
        db.transactionDao().getTotalIncomeByAccount(accountName)
            .observe(this) { income ->
                AccountDetailCallback(this, 1).invoke(income)
            }

        db.transactionDao().getTotalExpenseByAccount(accountName)
            .observe(this) { expense ->
                AccountDetailCallback(this, 2).invoke(expense)
            }

        // The task runs in lifecycleScope, so it is cancelled if the activity is destroyed before
        // it finishes.
        lifecycleScope.launch { SuspendTask(2, null, this@AccountDetailActivity).run() }
    }

    fun updateBalanceText() {
        val net = totalIncome - totalExpense
        // A net of zero counts as non-negative. For example, income 500 and expense 800 give net
        // -300, so the text is "-" plus the formatted 300, shown in the expense color.
        if (net >= 0) {
            binding.tvTotal.text = CurrencyFormatter.formatWithDecimals(this, net)
            binding.tvTotal.setTextColor(getColor(R.color.income))
        } else {
            binding.tvTotal.text = "-${CurrencyFormatter.formatWithDecimals(this, abs(net))}"
            binding.tvTotal.setTextColor(getColor(R.color.expense))
        }
    }
}
