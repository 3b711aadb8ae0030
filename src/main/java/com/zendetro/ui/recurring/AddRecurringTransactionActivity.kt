/*
 * Form for adding or editing a recurring transaction, with a calculator keypad for the amount. The
 * form values live in the view model, and showForm copies them into the views. The keypad keeps
 * its own state in displayText, startNewInput, pendingValue and pendingOperator, and every display
 * update writes the parsed amount back to the view model. A SuccessState from the view model
 * closes the screen, and validation or other errors show as toasts.
 */
package com.zendetro.ui.recurring

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.recurring.ui.AddRecurringTransactionViewModelFactory
import app.recurring.ui.DateTimeClickListener
import app.recurring.ui.ErrorState
import app.recurring.ui.RecurringActionClickListener
import app.recurring.ui.SuccessState
import app.recurring.ui.ValidationFailed
import app.repository.AccountRepository
import app.repository.CategoryRepository
import app.repository.RecurringTransactionRepository
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Account
import com.zendetro.databinding.ActivityAddRecurringTransactionBinding
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Adds a recurring transaction, or edits the one given by the extra RECURRING_ID.
 * Clicks are handled by [RecurringActionClickListener] (its action numbers are the order of the views below).
 */
class AddRecurringTransactionActivity : AppCompatActivity() {

    lateinit var binding: ActivityAddRecurringTransactionBinding
    lateinit var viewModel: AddRecurringTransactionViewModel

    /**
     * Latest account list from the repository flow, replaced on every emission.
     */
    @JvmField var items: List<Account> = emptyList()
    @JvmField val startCalendar: Calendar = Calendar.getInstance()
    @JvmField val timeCalendar: Calendar = Calendar.getInstance()
    @JvmField var displayText = "0"
    /**
     * true means the next digit replaces displayText instead of being appended.
     */
    @JvmField var startNewInput = true
    /**
     * The left operand and operator waiting for a second number; both are null when no operation
     * is pending.
     */
    private var pendingValue: Double? = null
    private var pendingOperator: String? = null
    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    /**
     * 12-hour clock with an AM/PM marker.
     */
    private val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddRecurringTransactionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val database = AppDatabase.getDatabase(this)
        val factory = AddRecurringTransactionViewModelFactory(
            RecurringTransactionRepository(database.recurringTransactionDao()),
            AccountRepository(database.accountDao()),
            CategoryRepository(database.categoryDao())
        )
        viewModel = ViewModelProvider(this, factory)[AddRecurringTransactionViewModel::class.java]

        val b = binding
        // A view's action number is its index in this list: btnCancel is 0, btn0 is 6, btn1 is 14
        // and tvDate is 28, so inserting or moving a view changes the action of every view after
        // it.
        listOf(
            b.btnCancel, b.btnSave, b.tabIncome, b.tabIncomeContainer, b.tabExpense, b.tabExpenseContainer,
            b.btn0, b.btnDecimal, b.btnAdd, b.btnSubtract, b.btnMultiply, b.btnDivide, b.btnEquals, b.btnBackspace,
            b.btn1, b.btn2, b.btn3, b.btn4, b.btn5, b.btn6, b.btn7, b.btn8, b.btn9,
            b.btnAccount, b.btnCategory, b.btnFrequency, b.btnStartDate, b.tvEndDate, b.tvDate
        ).forEachIndexed { action, view -> view.setOnClickListener(RecurringActionClickListener(this, action)) }
        b.tvTime.setOnClickListener(DateTimeClickListener(this, 1))
        // The end date label depends on neverEnds, so it is refreshed on each toggle.
        b.switchNeverEnds.setOnCheckedChangeListener { _, checked ->
            viewModel.neverEnds.value = checked
            updateDateLabels()
        }

        lifecycleScope.launch {
            viewModel.accountRepository.allAccounts.collect { items = it }
        }
        viewModel.mutableStatus.observe(this) { state ->
            when (state) {
                is ValidationFailed -> Toast.makeText(this, viewModel.mutableError.value.orEmpty().joinToString("\n"), Toast.LENGTH_SHORT).show()
                is ErrorState -> Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
                is SuccessState -> finish()
                else -> {}
            }
        }

        val recurringId = intent.getLongExtra("RECURRING_ID", -1L)
        // -1 means no id was passed; the load also runs only when the view model has no editingId,
        // so a view model that survived recreation is not loaded over.
        if (recurringId != -1L && viewModel.editingId == null) {
            lifecycleScope.launch {
                viewModel.repository.dao.getRecurringTransactionById(recurringId)?.let {
                    viewModel.edit(it)
                    displayText = formatAmount(it.amount)
                    startNewInput = false
                    // showForm runs again because the load finishes after the showForm call at the
                    // end of onCreate.
                    showForm()
                }
            }
        }
        // After a rotation the view model still holds the amount typed so far.
        viewModel.amount.value?.let {
            // This must come before showForm: updateDisplay inside it writes displayText back to
            // viewModel.amount, so a display still at 0 would overwrite the kept amount.
            displayText = formatAmount(it)
            startNewInput = false
        }
        showForm()
    }

    /** Shows the view model's form values (on start, after loading an edited entry). */
    private fun showForm() {
        binding.etTitle.setText(viewModel.title.value)
        viewModel.category.value?.let { binding.tvCategoryLabel.text = it }
        viewModel.account.value?.let { binding.tvAccountLabel.text = it }
        binding.tvFrequencyLabel.text = getString(
            when (viewModel.frequency.value) {
                "DAILY" -> R.string.frequency_daily
                "WEEKLY" -> R.string.frequency_weekly
                "YEARLY" -> R.string.frequency_yearly
                else -> R.string.frequency_monthly
            }
        )
        binding.switchNeverEnds.isChecked = viewModel.neverEnds.value == true
        updateTypeTabs()
        updateDisplay()
        updateDateLabels()
    }

    fun updateDateLabels() {
        // With no start date yet, the label shows today.
        binding.tvStartDate.text = dateFormat.format(viewModel.startDate.value ?: System.currentTimeMillis())
        val endDate = viewModel.endDate.value
        binding.tvEndDate.isEnabled = viewModel.neverEnds.value != true
        // The placeholder shows while never ends is on or no end date is set.
        binding.tvEndDate.text = if (endDate != null && binding.tvEndDate.isEnabled) dateFormat.format(endDate) else getString(R.string.label_end_date)
        binding.tvDate.text = dateFormat.format(startCalendar.time)
        binding.tvTime.text = timeFormat.format(timeCalendar.time)
    }

    fun updateTypeTabs() {
        // Anything but INCOME, null included, shows the expense tab as selected.
        val income = viewModel.type.value == "INCOME"
        binding.tabIncomeContainer.isSelected = income
        binding.tabExpenseContainer.isSelected = !income
        binding.tabIncome.setTextColor(getColor(if (income) R.color.income else R.color.text_secondary))
        binding.tabExpense.setTextColor(getColor(if (income) R.color.text_secondary else R.color.expense))
    }

    fun appendDigit(digit: String) {
        // A leading 0 or a finished result is replaced: from 0, pressing 5 gives 5; from 12,
        // pressing 3 gives 123.
        displayText = if (startNewInput || displayText == "0") digit else displayText + digit
        startNewInput = false
        updateDisplay()
    }

    fun setOperator(operator: String) {
        // Chaining: with 5 + 3 typed, pressing × first evaluates to 8 and keeps 8 as the left
        // operand; pressing a second operator before typing a digit only replaces the operator.
        if (pendingOperator != null && !startNewInput) evaluatePending()
        pendingValue = displayText.toDoubleOrNull() ?: 0.0
        pendingOperator = operator
        startNewInput = true
        updateDisplay()
    }

    fun evaluatePending() {
        val operator = pendingOperator ?: return
        val left = pendingValue ?: 0.0
        val right = displayText.toDoubleOrNull() ?: 0.0
        val result = when (operator) {
            "+" -> left + right
            "-" -> left - right
            "\u00d7" -> left * right
            else -> left / right
        }
        displayText = formatAmount(result)
        pendingValue = null
        pendingOperator = null
        // The result stays on screen, and the next digit starts a new number.
        startNewInput = true
        updateDisplay()
    }

    fun updateDisplay() {
        binding.tvAmount.text = displayText
        // The line above the amount shows the left operand and operator, for example 8 ×, and is
        // empty when nothing is pending.
        binding.tvOperator.text = pendingOperator?.let { "${formatAmount(pendingValue ?: 0.0)} $it" } ?: ""
        // Text that does not parse sets the view model's amount to null.
        viewModel.amount.value = displayText.toDoubleOrNull()
    }

    private fun formatAmount(value: Double): String =
        if (value % 1.0 == 0.0) value.toLong().toString() else String.format(Locale.US, "%.2f", value)
}
