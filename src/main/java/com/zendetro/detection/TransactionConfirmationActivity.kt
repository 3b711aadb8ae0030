package com.zendetro.detection

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zendetro.R
import com.zendetro.data.entity.Account
import com.zendetro.data.entity.DetectedTransaction
import com.zendetro.data.entity.Transaction
import kotlinx.coroutines.launch
import util.AccountIcons
import util.AppUtils
import java.util.Date

class TransactionConfirmationActivity : AppCompatActivity() {

    private var detectedTransaction: DetectedTransaction? = null
    private var selectedAccount: Account? = null
    private var selectedCategory: String? = null

    private var transactionId: Long = -1
    private var notificationId: Int = 0


    companion object {
        private val EXPENSE_CATEGORIES = listOf(
            "Expense", "Food", "Transport", "Shopping", "Bills", "Entertainment",
            "Health", "Car", "Movie", "Tax", "Study", "Phone", "Rent", "Social",
            "Play", "Gym", "Clothes", "Other",
        )
        private val INCOME_CATEGORIES = listOf(
            "Income", "Salary", "Freelance", "Investment", "Gift",
            "Business Income", "Bonus", "Commission", "Interest Earned", "Rental Income",
            "Dividends", "Refund / Cashback", "Awards / Prizes", "Side Hustle",
            "Selling Assets", "Royalties", "Pension", "Grants / Scholarships", "Incentives", "Other",
        )
    }
    private var categories: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_transaction_confirmation)

        transactionId = intent.getLongExtra("transaction_id", -1)
        notificationId = intent.getIntExtra("notification_id", 0)

        if (transactionId == -1L) {
            Toast.makeText(this, "Invalid transaction", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        setupClickListeners()
        loadTransactionData()
    }



    private fun setupClickListeners() {
        findViewById<ImageButton>(R.id.btn_close).setOnClickListener { finish() }
        findViewById<View>(R.id.btn_cancel).setOnClickListener { finish() }
        findViewById<View>(R.id.btn_save).setOnClickListener { saveTransaction() }
        findViewById<View>(R.id.btn_account).setOnClickListener { showAccountPicker() }
        findViewById<View>(R.id.btn_category).setOnClickListener { showCategoryPicker() }
    }

    private fun loadTransactionData() {
        lifecycleScope.launch {
            val db = AppDatabase.getDatabase(this@TransactionConfirmationActivity)
            detectedTransaction = db.detectedTransactionDao().getTransactionById(transactionId)

            // Pre-select account inside the coroutine once data is ready.
            selectedAccount = BuiltInAccounts.INITIAL_CASH_WALLET
            applyDefaultAccount()

            // Re-sync category/account from the stored record
            detectedTransaction?.let { txn ->
                selectedCategory = txn.category
                selectedAccount = db.accountDao().getAllAccounts().find { it.name == txn.suggestedAccount }
                applyDefaultAccount()

                val amountText = when (txn.type) {
                    TransactionType.EXPENSE -> "- ${AppUtils.formatCurrency(txn.amount)}"
                    TransactionType.INCOME -> "+ ${AppUtils.formatCurrency(txn.amount)}"
                    TransactionType.TRANSFER -> AppUtils.formatCurrency(txn.amount)
                    else -> AppUtils.formatCurrency(txn.amount)
                }
                findViewById<TextView>(R.id.tv_amount).text = amountText

                findViewById<TextView>(R.id.tv_date).text = UiFormat.transactionDate.format(Date(txn.transactionDate))

            }
        }
    }

    // Refresh account and category views after data load
    private fun applyDefaultAccount() {
        updateAccountView()

        // Now apply the resolved default category
        updateCategoryView()
    }

    private fun showAccountPicker() {
        lifecycleScope.launch {
            val db = AppDatabase.getDatabase(this@TransactionConfirmationActivity)
            var data = db.accountDao().getAllAccounts().ifEmpty {
                BuiltInAccounts.buildPresetAccounts(System.currentTimeMillis())
            }


            AccountPickerBottomSheet(
                accounts = data,
                addTransactionType = detectedTransaction?.type,
                onReorder = { reordered ->
                    lifecycleScope.launch { db.accountDao().updateAccountOrder(reordered) }
                },
                onSelect = { account ->
                    selectedAccount = account
                    updateAccountView()
                },
            ).show(supportFragmentManager, AccountPickerBottomSheet.TAG)
        }
    }

    private fun showCategoryPicker() {
        CategoryPickerBottomSheet(
            categories = categories,
            selectedCategory = selectedCategory,
            addTransactionType = detectedTransaction?.type,
            onSelect = { category ->
                selectedCategory = category
                updateCategoryView()
            },
        ).show(supportFragmentManager, CategoryPickerBottomSheet.TAG)
    }

    private fun updateAccountView() {
        selectedAccount?.let { account ->
            findViewById<TextView>(R.id.tv_selected_account).text = account.name
            findViewById<ImageView>(R.id.iv_account_icon)
                .setImageResource(AccountIcons.getIconRes(account.iconResName))
        }
    }

    private fun updateCategoryView() {
        selectedCategory?.let { category ->
            findViewById<TextView>(R.id.tv_selected_category).text = category
            findViewById<ImageView>(R.id.iv_category_icon)
                .setImageResource(AppUtils.getCategoryIcon(category))
        }
    }

    private fun saveTransaction() {
        lifecycleScope.launch {
            val db = AppDatabase.getDatabase(this@TransactionConfirmationActivity)
            val txn = detectedTransaction ?: return@launch

            // If the user never changed the account, default to the first real account in the DB
            val accountName = selectedAccount?.name
                ?: db.accountDao().getAllAccounts().firstOrNull()?.name
                ?: "Unknown"

            val confirmed = ConfirmedBankMessage(
                fingerprintHash = txn.fingerprintHash,
                parsedAmount = txn.amount,
                parsedType = txn.type,
                parsedAccount = accountName,
                parsedCategory = selectedCategory.orEmpty(),
                parsedDate = txn.transactionDate,
                parsedCounterparty = txn.reference,
                sourceTag = when (txn.source) {
                    DetectionSource.ON_DEVICE_MODEL -> SourceTag.ON_DEVICE_MODEL
                    DetectionSource.CLOUD_AI -> SourceTag.CLOUD_AI
                    else -> SourceTag.REGEX
                },
                originalConfidence = txn.confidence,
                originalSubType = txn.originalSubType,
                userConfirmed = true,
                notificationId = notificationId,
            )
            db.confirmedBankMessageDao().insert(confirmed)

            db.transactionDao().insertTransaction(
                Transaction(
                    amount = txn.amount,
                    type = txn.type,
                    category = selectedCategory.orEmpty().ifBlank { "Other" },
                    account = accountName,
                    date = txn.transactionDate,
                    notes = "Auto-confirmed from ${txn.source} notification"
                )
            )

            // ── Mark as USER_CONFIRMED ───────────────────────────────────────
            db.detectedTransactionDao().updateStatus(txn.id, TxnConfirmationStatus.USER_CONFIRMED)

            // ── Dismiss the notification ─────────────────────────────────────
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            nm.cancel(notificationId)
            finish()
        }
    }

}
