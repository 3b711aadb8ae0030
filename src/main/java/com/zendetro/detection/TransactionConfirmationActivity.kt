/*
 * Shows a confirmation dialog for one detected transaction whose id arrives in the launching
 * intent. onCreate validates that id, wires five buttons to ConfirmationClickListener instances
 * told apart by an integer code, and starts SuspendBlock on the lifecycle scope with this
 * activity. The state fields are @JvmField, so they are plain public fields reachable from outside
 * the class. saveTransaction stores the chosen category and account on the detected record and
 * inserts a matching Transaction. It then applies the amount to the account, marks the detection
 * and its inbox entry accepted, cancels the system notification and closes.
 */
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
import app.background.SuspendBlock
import app.repository.AccountRepository
import app.security.ConfirmationClickListener
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Account
import com.zendetro.data.entity.BudgetNotification
import com.zendetro.data.entity.DetectedTransaction
import com.zendetro.data.entity.Transaction
import kotlinx.coroutines.launch
import app.util.AppUtils

class TransactionConfirmationActivity : AppCompatActivity() {

    /**
     * Stays null until loaded; while it is null, saveTransaction returns without writing anything.
     */
    @JvmField var detectedTransaction: DetectedTransaction? = null
    @JvmField var selectedAccount: Account? = null
    @JvmField var selectedCategory: String? = null
    @JvmField var accounts: List<Account> = emptyList()

    /**
     * -1 means the intent carried no id, and onCreate closes the activity on that value.
     */
    @JvmField var transactionId: Long = -1
    @JvmField var transactionType: String? = null
    private var notificationId: Int = 0


    companion object {
        /**
         * "Other" appears in both lists, so that name alone does not tell expense from income.
         */
        @JvmField val EXPENSE_CATEGORIES = listOf(
            "Expense", "Food", "Transport", "Shopping", "Bills", "Entertainment",
            "Health", "Car", "Movie", "Tax", "Study", "Phone", "Rent", "Social",
            "Play", "Gym", "Clothes", "Other",
        )
        @JvmField val INCOME_CATEGORIES = listOf(
            "Income", "Salary", "Freelance", "Investment", "Gift",
            "Business Income", "Bonus", "Commission", "Interest Earned", "Rental Income",
            "Dividends", "Refund / Cashback", "Awards / Prizes", "Side Hustle",
            "Selling Assets", "Royalties", "Pension", "Grants / Scholarships", "Incentives", "Other",
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_transaction_confirmation)

        // A missing "transaction_id" extra yields -1, and a missing "notification_id" yields 0.
        transactionId = intent.getLongExtra("transaction_id", -1)
        notificationId = intent.getIntExtra("notification_id", 0)

        // The early return skips the listener setup and the data load, so nothing runs against an
        // invalid id.
        if (transactionId == -1L) {
            Toast.makeText(this, "Invalid transaction", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        setupClickListeners()
        loadTransactionData()
    }



    private fun setupClickListeners() {
        // Codes 0 to 4 map to close, cancel, save, account and category, in that order.
        findViewById<ImageButton>(R.id.btn_close).setOnClickListener(ConfirmationClickListener(this, 0))
        findViewById<View>(R.id.btn_cancel).setOnClickListener(ConfirmationClickListener(this, 1))
        findViewById<View>(R.id.btn_save).setOnClickListener(ConfirmationClickListener(this, 2))
        findViewById<View>(R.id.btn_account).setOnClickListener(ConfirmationClickListener(this, 3))
        findViewById<View>(R.id.btn_category).setOnClickListener(ConfirmationClickListener(this, 4))
    }

    private fun loadTransactionData() {
        // Tying the work to lifecycleScope cancels it when the activity is destroyed.
        lifecycleScope.launch { SuspendBlock(this@TransactionConfirmationActivity).invoke(null) }
    }

    fun setupAccountSelection() = updateAccountView()

    fun setupCategorySelection() {
        // Preselects the detected category. If it is null, updateCategoryView leaves the view
        // unchanged.
        selectedCategory = detectedTransaction?.category
        updateCategoryView()
    }

    fun updateAccountView() {
        // If no account is selected, nothing is drawn.
        selectedAccount?.let { account ->
            findViewById<TextView>(R.id.tv_selected_account).text = account.name
            findViewById<ImageView>(R.id.iv_account_icon)
                .setImageResource(AppUtils.accountIconFromResName(account.iconResName))
        }
    }

    fun updateCategoryView() {
        selectedCategory?.let { category ->
            findViewById<TextView>(R.id.tv_selected_category).text = category
            findViewById<ImageView>(R.id.iv_category_icon)
                .setImageResource(AppUtils.categoryIcon(category))
        }
    }

    fun saveTransaction(category: String, account: Account) {
        lifecycleScope.launch {
            val db = AppDatabase.getDatabase(this@TransactionConfirmationActivity)
            val txn = detectedTransaction ?: return@launch
            val accountName = account.name

            // The detected record keeps the user's final category and account choice. It is stored
            // as a copy, so its other fields are untouched.
            db.detectedTransactionDao().update(txn.copy(category = category, account = accountName))

            // The notes name the source; for example, a source of "SMS" gives "Auto-confirmed from
            // SMS notification".
            db.transactionDao().insert(
                Transaction(
                    amount = txn.amount,
                    type = txn.transactionType,
                    category = category,
                    account = accountName,
                    date = txn.timestamp,
                    notes = "Auto-confirmed from ${txn.notificationSource} notification"
                )
            )
            // The balance change is keyed by account name and transaction type, the same values
            // stored on the new row.
            AccountRepository(db.accountDao()).applyTransaction(txn.amount, accountName, txn.transactionType)

            // ── Mark as accepted, in the inbox too ───────────────────────────
            db.detectedTransactionDao().updateStatus(txn.id, DetectedTransaction.STATUS_ACCEPTED)
            // Reads every notification and updates only the first pending one linked to this
            // detection. If none match, the inbox is left as it is.
            db.budgetNotificationDao().getAllNotificationsSync().firstOrNull {
                it.detectedTransactionId == txn.id && it.type == BudgetNotification.TYPE_TRANSACTION_PENDING
            }?.let { db.budgetNotificationDao().update(it.copy(type = BudgetNotification.TYPE_TRANSACTION_ACCEPTED)) }

            // ── Dismiss the notification ─────────────────────────────────────
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The id comes from the detected record, not from the notificationId field read in
            // onCreate.
            nm.cancel(txn.notificationId)
            // finish runs last, after all the database calls above.
            finish()
        }
    }

}
