/*
 * Enters a transaction amount on a calculator-style keypad. Each key's listener receives the key's
 * index, and digits and operators drive appendDigit, appendOperator and evaluateExpression, which
 * share input, storedValue, storedAmount, pendingOperator and justEvaluated as one small state
 * machine. transactionType (0 income, 1 expense, 2 transfer) decides whether the second picker
 * chooses a category or a destination account, and updateTransactionTypeUi mirrors it onto tabs
 * and labels. Date and time live in one Calendar that the date picker changes only by day.
 */
package com.zendetro.ui.transaction

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.SuspendTask
import app.listeners.AccountChoiceListener
import app.repository.AccountRepository
import app.security.SelectionAdapter
import app.tasks.ActivitySuspendLambda
import app.transaction.input.AccountItem
import app.transaction.input.AddTransactionKeyListener
import app.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.data.dao.DismissCallback
import app.repository.TransactionRepository
import com.zendetro.data.entity.Account
import com.zendetro.data.entity.Transaction
import com.zendetro.databinding.ActivityAddTransactionBinding
import com.zendetro.databinding.BottomSheetAccountSelectionBinding
import com.zendetro.databinding.BottomSheetCategorySelectionBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

// Add (or, with EXTRA_TRANSACTION_ID, edit) an expense, income or transfer with the calculator keypad.
class AddTransactionActivity : AppCompatActivity() {

    lateinit var binding: ActivityAddTransactionBinding
    lateinit var repository: TransactionRepository
    lateinit var accountRepository: AccountRepository
    /**
     * The account picker lists whatever this holds when it opens; while empty it shows its empty
     * state.
     */
    @JvmField var accounts: List<Account> = emptyList()
    /**
     * The amount as typed; "0" means nothing typed yet, so the next digit replaces it.
     */
    @JvmField var input = "0"
    /**
     * Left operand as text, for the operator line; storedAmount holds the same operand as a
     * number.
     */
    @JvmField var storedValue: String? = null
    @JvmField var storedAmount = 0.0
    /**
     * Null while no operation is waiting.
     */
    @JvmField var pendingOperator: String? = null
    /**
     * True right after "=", so a digit starts a new number while an operator continues from the
     * result.
     */
    @JvmField var justEvaluated = false
    @JvmField var transactionType = 1
    /**
     * "Account" and "Category" act as not-yet-picked markers; updateTransactionTypeUi shows a
     * destination of "Account" as "To".
     */
    @JvmField var categoryName = "Category"
    @JvmField var fromAccount = "Account"
    @JvmField var toAccount = "Account"
    @JvmField val calendar: Calendar = Calendar.getInstance()
    /**
     * 0 means a new transaction.
     */
    @JvmField var transactionId = 0L
    @JvmField var editingTransaction: Transaction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddTransactionBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        val db = AppDatabase.getDatabase(this)
        repository = TransactionRepository(db.transactionDao())
        accountRepository = AccountRepository(db.accountDao())
        val b = binding
        // Each listener gets its view's position in this list, so reordering the list changes what
        // each button does.
        listOf(b.subtractButton, b.multiplyButton, b.divideButton, b.equalsButton, b.backspaceButton,
            b.digit1Button, b.digit2Button, b.digit3Button, b.digit4Button, b.digit5Button, b.dateText,
            b.digit6Button, b.digit7Button, b.digit8Button, b.digit9Button, b.incomeTab, b.expenseTab,
            b.expenseContainer, b.transferTab, b.timeText, b.accountButton, b.cancelButton, b.saveButton,
            b.digit0Button, b.decimalButton, b.addButton
        ).forEachIndexed { index, view -> view.setOnClickListener(AddTransactionKeyListener(this, index)) }
        // In transfer mode this button picks the destination account instead of a category.
        b.categoryButton.setOnClickListener { if (transactionType == 2) showAccountPicker(true) else showCategoryPicker() }
        // Launched on the lifecycle scope, so the task is cancelled with the activity.
        lifecycleScope.launch { ActivitySuspendLambda(3, this@AddTransactionActivity).invoke(null) }
        transactionId = intent.getLongExtra(EXTRA_TRANSACTION_ID, 0L)
        if (transactionId != 0L) {
            lifecycleScope.launch { SuspendTask(13, null, this@AddTransactionActivity).run() }
        }
        // Draws the defaults at once; anything the background tasks set arrives later.
        updateTransactionTypeUi()
        updateDisplay()
        updateDateDisplay()
    }

    fun appendDigit(digit: String) {
        // After "=", a digit drops the result and its operator line and starts a new number.
        if (justEvaluated) {
            input = digit
            justEvaluated = false
            storedValue = null
            binding.operatorText.visibility = View.GONE
        } else {
            // A lone "0" is replaced: "0" then "5" gives "5", never "05".
            input = if (input == "0") digit else input + digit
        }
        updateDisplay()
    }

    fun appendOperator(operator: String) {
        // Chaining evaluates left to right with no precedence: 2 + 3 × 4 = gives 5 × 4 = 20.
        if (pendingOperator != null && !justEvaluated) evaluateExpression()
        // Input that does not parse counts as 0.
        storedAmount = input.toDoubleOrNull() ?: 0.0
        storedValue = input
        pendingOperator = operator
        binding.operatorText.text = "$input $operator"
        binding.operatorText.visibility = View.VISIBLE
        input = "0"
        justEvaluated = false
        updateDisplay()
    }

    fun evaluateExpression() {
        // "=" with no operator waiting does nothing.
        val operator = pendingOperator ?: return
        val right = input.toDoubleOrNull() ?: 0.0
        // The operators are the × and ÷ symbols; any other symbol adds.
        val result = when (operator) {
            "-" -> storedAmount - right
            "×" -> storedAmount * right
            "÷" -> storedAmount / right
            else -> storedAmount + right
        }
        binding.operatorText.text = "$storedValue $operator $input ="
        // A division by zero gives no amount
        input = if (!result.isFinite()) "0" else if (result == Math.floor(result)) result.toLong().toString() else "%.2f".format(Locale.US, result)
        // Keeps the operand text in step with the result for the next operator line.
        storedValue = input
        storedAmount = result
        pendingOperator = null
        justEvaluated = true
        updateDisplay()
    }

    fun updateDisplay() {
        binding.amountText.text = input
    }

    fun updateTransactionTypeUi() {
        binding.incomeTab.isSelected = transactionType == 0
        binding.expenseTab.isSelected = transactionType == 1
        binding.transferTab.isSelected = transactionType == 2
        binding.accountHeaderText.text = if (transactionType == 2) "From" else "Account"
        binding.accountLabelText.text = fromAccount
        if (transactionType == 2) {
            binding.categoryHeaderText.text = "To"
            // The "Account" marker means no destination has been picked.
            binding.categoryLabelText.text = if (toAccount == "Account") "To" else toAccount
            binding.categoryIconImage.setImageResource(AppUtils.accountIconFromName(toAccount))
        } else {
            binding.categoryHeaderText.text = "Category"
            binding.categoryLabelText.text = categoryName
            binding.categoryIconImage.setImageResource(AppUtils.categoryIcon(categoryName))
        }
    }

    fun updateDateDisplay() {
        // Formats in the device locale each time: a date such as "Mar 05, 2025" and a 12-hour
        // time.
        binding.dateText.text = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(calendar.time)
        binding.timeText.text = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.time)
    }

    // MaterialDatePicker hands the day as UTC midnight; the time of day is kept.
    fun onDateSelected(selection: Long) {
        // Reading the selection in UTC yields the picked day in any zone; read locally, a zone
        // west of UTC would see the day before.
        val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = selection }
        // Setting only year, month and day keeps the hour and minute already chosen.
        calendar.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
        updateDateDisplay()
    }

    fun showAccountPicker(isDestination: Boolean) {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_sheet_account_selection, null)
        BottomSheetAccountSelectionBinding.bind(view)
        // Built from accounts as they stand when the picker opens.
        val items = ArrayList(accounts.map { AccountItem(it.name, it.balance) })
        view.findViewById<RecyclerView>(R.id.rv_accounts).apply {
            layoutManager = LinearLayoutManager(this@AddTransactionActivity)
            // The current choice highlighted is the destination or the source, as isDestination
            // says.
            adapter = SelectionAdapter(this@AddTransactionActivity, items, if (isDestination) toAccount else fromAccount,
                AccountChoiceListener(this@AddTransactionActivity, isDestination, dialog))
        }
        view.findViewById<View>(R.id.empty_state).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        dialog.setContentView(view)
        dialog.show()
    }

    private fun showCategoryPicker() {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_sheet_category_selection, null)
        BottomSheetCategorySelectionBinding.bind(view)
        val categoryDao = AppDatabase.getDatabase(this).categoryDao()
        lifecycleScope.launch {
            // first() takes one list, so it does not change while the sheet is open; type 0 gets
            // income categories and every other type expense ones.
            val categories = (if (transactionType == 0) categoryDao.getIncomeCategories() else categoryDao.getExpenseCategories()).first()
            view.findViewById<RecyclerView>(R.id.rv_categories).apply {
                layoutManager = LinearLayoutManager(this@AddTransactionActivity)
                adapter = SelectionAdapter(this@AddTransactionActivity, categories.map { it.name }, categoryName,
                    DismissCallback(13, this@AddTransactionActivity, dialog))
            }
            // Shown only after the categories arrive, inside the coroutine.
            dialog.setContentView(view)
            dialog.show()
        }
    }

    companion object {
        /**
         * With no such extra, getLongExtra yields 0 and the screen starts a new transaction.
         */
        const val EXTRA_TRANSACTION_ID = "TRANSACTION_ID"
    }
}
