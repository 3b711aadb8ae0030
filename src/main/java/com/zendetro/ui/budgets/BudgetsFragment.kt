/*
 * Lists the budgets of one month, held in calendar, with what was spent against each. It also lets
 * the user add a budget for an expense category, change a limit or remove a budget. loadBudgets
 * reads the month's budgets and transactions in a coroutine and hands them to DismissCallback. It
 * runs on every onResume and after each save. The add/change sheet validates the category and
 * limit, writes through BudgetDao, then reloads. Month numbers sent to the DAO are 1-based, from
 * Calendar.MONTH + 1.
 */
package com.zendetro.ui.budgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.accounts.DialogConfirmListener
import app.budgets.ui.BudgetAdapter
import app.budgets.ui.BudgetClickHandler
import app.budgets.ui.BudgetsClickListener
import app.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.data.dao.DismissCallback
import com.zendetro.data.entity.Budget
import com.zendetro.databinding.FragmentBudgetsBinding
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

/** Monthly budgets per expense category: browse months, add a budget, change its limit, remove it. */
class BudgetsFragment : Fragment() {
    /**
     * Null after onDestroyView; updateMonthLabel and onViewCreated dereference it with !!.
     */
    @JvmField
    var binding: FragmentBudgetsBinding? = null

    /**
     * The shown month; the label, loadBudgets and the save handler all read it when they run.
     */
    @JvmField
    val calendar: Calendar = Calendar.getInstance()

    /**
     * Names of the expense categories, replaced on each emission of the collected query.
     */
    @JvmField
    var categories: List<String> = emptyList()

    lateinit var budgetAdapter: BudgetAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBudgetsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        // Editing a row opens the change-limit sheet; removing one asks for confirmation first.
        budgetAdapter = BudgetAdapter({ budget -> showBudgetDialog(budget as Budget) }, { budget -> confirmRemove(budget as Budget) })
        binding.rvBudgets.adapter = budgetAdapter
        binding.btnAddBudget.setOnClickListener(BudgetsClickListener(this, 0))
        binding.btnPrevMonth.setOnClickListener(BudgetsClickListener(this, 1))
        binding.btnNextMonth.setOnClickListener(BudgetsClickListener(this, 2))
        // The collection runs in the view's lifecycle scope, so it stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            AppDatabase.getDatabase(requireContext()).categoryDao().getExpenseCategories().collect { list -> categories = list.map { it.name } }
        }
        updateMonthLabel()
    }

    // The month's figures each time the tab shows: an expense may have been added meanwhile
    override fun onResume() {
        super.onResume()
        loadBudgets()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun updateMonthLabel() {
        binding!!.tvMonthYear.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.time)
    }

    /** The month's budgets with what was spent on each category (DismissCallback case 11 shows them and the totals). */
    fun loadBudgets() {
        // Calendar.MONTH is 0-based, while budgets are keyed 1-based: a calendar in March gives 2
        // + 1 = 3.
        val month = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)
        // First millisecond of the month; end is one month later minus 1 ms, so the range covers
        // the whole month inclusively.
        val start = (calendar.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val end = (start.clone() as Calendar).apply {
            add(Calendar.MONTH, 1)
            add(Calendar.MILLISECOND, -1)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val db = AppDatabase.getDatabase(requireContext())
            val budgets = db.budgetDao().getBudgetsByMonth(month, year)
            val transactions = db.transactionDao().getTransactionsByDateRangeSync(start.timeInMillis, end.timeInMillis)
            DismissCallback(budgets, this@BudgetsFragment).invoke(transactions)
        }
    }

    /** Add sheet (budget == null: pick a category) or change the limit of [budget]. */
    fun showBudgetDialog(budget: Budget?) {
        val dialog = BottomSheetDialog(requireContext())
        val sheet = layoutInflater.inflate(R.layout.bottom_sheet_add_budget, null)
        dialog.setContentView(sheet)
        val tvCategory = sheet.findViewById<TextView>(R.id.tv_category_name)
        val ivCategoryIcon = sheet.findViewById<ImageView>(R.id.iv_category_icon)
        val tilLimit = sheet.findViewById<TextInputLayout>(R.id.til_limit)
        val etLimit = sheet.findViewById<TextInputEditText>(R.id.et_limit)
        // A shared holder passed to BudgetClickHandler; the save button reads its element when
        // tapped, not when the sheet opens.
        val selectedCategory = Ref.ObjectRef<String?>()
        // Null for a new budget until a category is picked; when changing a limit, the budget's
        // own category.
        selectedCategory.element = budget?.category
        sheet.findViewById<TextView>(R.id.tv_month_info).text =
            "For " + SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.time)
        if (budget != null) {
            sheet.findViewById<TextView>(R.id.tv_title).text = "Change Limit"
            tvCategory.text = budget.category
            ivCategoryIcon.setImageResource(AppUtils.categoryIcon(budget.category))
            // The limit is shown in Double's string form, so 250 appears as "250.0".
            etLimit.setText(budget.limit.toString())
        } else {
            sheet.findViewById<TextView>(R.id.tv_title).text = "Add Budget"
            sheet.findViewById<View>(R.id.card_category).setOnClickListener(
                BudgetClickHandler(this, selectedCategory, tvCategory, ivCategoryIcon, 1)
            )
        }
        sheet.findViewById<Button>(R.id.btn_cancel).setOnClickListener { dialog.dismiss() }
        // Checks run in order: a missing category stops with a toast before the limit is looked
        // at.
        sheet.findViewById<Button>(R.id.btn_save).setOnClickListener {
            val category = selectedCategory.element
            // Empty or non-numeric input gives null, which fails the check below just like zero or
            // a negative value.
            val limit = etLimit.text?.toString()?.toDoubleOrNull()
            if (category == null) {
                Toast.makeText(requireContext(), "Please select a category", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (limit == null || limit <= 0.0) {
                tilLimit.error = "Please enter a valid amount"
                return@setOnClickListener
            }
            tilLimit.error = null
            // Read at tap time, so the budget lands in the month shown when Save is pressed.
            val month = calendar.get(Calendar.MONTH) + 1
            val year = calendar.get(Calendar.YEAR)
            viewLifecycleOwner.lifecycleScope.launch {
                val dao = AppDatabase.getDatabase(requireContext()).budgetDao()
                if (budget == null) {
                    // Only new budgets are checked; a category already budgeted for this month is
                    // rejected and the sheet stays open.
                    if (category in dao.getBudgetedCategories(month, year)) {
                        Toast.makeText(requireContext(), "A budget for $category already exists this month", Toast.LENGTH_SHORT).show()
                        return@launch
                    }
                    dao.insert(Budget(category = category, limit = limit, month = month, year = year))
                } else {
                    // copy keeps every other field of the budget, so only the limit changes.
                    dao.update(budget.copy(limit = limit))
                }
                // The sheet closes and the list reloads only after the write has finished.
                dialog.dismiss()
                loadBudgets()
            }
        }
        dialog.show()
    }

    private fun confirmRemove(budget: Budget) {
        // The Cancel button has no listener, so it only closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle("Remove Budget")
            .setMessage("Remove the ${budget.category} budget?")
            .setPositiveButton("Remove", DialogConfirmListener(1, this, budget))
            .setNegativeButton("Cancel", null)
            .show()
    }
}
