/*
 * Shows the transactions of one period as a paged list grouped under day headers, with a type
 * filter, period stepping and a custom date range. The filter state lives in calendar, typeFilter,
 * periodType and customRange. Every change goes through loadTransactions, which reads
 * currentRange, updates the period and filter labels, builds a new Pager over the DAO and replaces
 * the previous collection job. updateHeader sends the period's income and expense totals to
 * MainActivity. The filter sheet edits pending copies and commits them only on Apply.
 */
package com.zendetro.ui.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.accounts.AccountListCollector
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import app.repository.AccountRepository
import app.transactions.DateHeaderItem
import app.transactions.ListItem
import app.transactions.TransactionItem
import app.transactions.TransactionPagingAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.zendetro.MainActivity
import com.zendetro.data.AppDatabase
import com.zendetro.data.dao.TransactionDao
import com.zendetro.data.entity.Transaction
import com.zendetro.databinding.BottomSheetHistoryFilterBinding
import com.zendetro.databinding.FragmentHistoryBinding
import com.zendetro.ui.records.TransactionDetailsBottomSheet
import com.zendetro.ui.search.SearchActivity
import com.zendetro.utils.pickedDayStart
import com.zendetro.utils.pickerDay
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HistoryFragment : Fragment() {

    /**
     * Null between onDestroyView and the next onCreateView, because the fragment outlives its
     * view; callbacks that can run late use binding?. instead of !!.
     */
    private var binding: FragmentHistoryBinding? = null
    lateinit var pagingAdapter: TransactionPagingAdapter
    lateinit var transactionDao: TransactionDao
    lateinit var accountRepository: AccountRepository

    private val calendar: Calendar = Calendar.getInstance()
    private var typeFilter: String? = null          // null = all, else "EXPENSE" / "INCOME" / "TRANSFER"
    private var periodType = "monthly"              // "daily" / "weekly" / "monthly"
    /**
     * When set, a picked range in ms that takes priority over calendar and periodType in
     * currentRange until an arrow, Clear or a change of period drops it.
     */
    private var customRange: Pair<Long, Long>? = null
    /**
     * The job that collects the current pager; loadTransactions cancels it before starting the
     * next one, so an older query never keeps feeding the adapter.
     */
    private var loadJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val database = AppDatabase.getDatabase(requireContext())
        transactionDao = database.transactionDao()
        accountRepository = AccountRepository(database.accountDao())

        val b = binding!!
        pagingAdapter = TransactionPagingAdapter { showDetails(it as Transaction) }
        b.rvHistory.adapter = pagingAdapter
        pagingAdapter.addLoadStateListener { states ->
            val empty = states.refresh is LoadState.NotLoading && states.append.endOfPaginationReached && pagingAdapter.itemCount == 0
            binding?.emptyState?.visibility = if (empty) View.VISIBLE else View.GONE
            binding?.rvHistory?.visibility = if (empty) View.GONE else View.VISIBLE
        }

        b.btnPrevMonth.setOnClickListener { step(-1) }
        b.btnNextMonth.setOnClickListener { step(1) }
        b.btnFilter.setOnClickListener { showFilterSheet() }
        b.btnDateRange.setOnClickListener { showDateRangePicker() }
        b.btnClearFilter.setOnClickListener {
            // Clear resets type, period and custom range but keeps calendar, so the month shown is
            // the one calendar is on.
            typeFilter = null
            periodType = "monthly"
            customRange = null
            loadTransactions()
        }

        // Started in the view's lifecycle scope, so collection stops with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            accountRepository.allAccounts.collect(AccountListCollector(7, this@HistoryFragment))
        }
        loadTransactions()
    }

    /**
     * 2 is passed as the sheet's delete kind and reaches DialogConfirmListener together with this
     * fragment.
     */
    private fun showDetails(transaction: Transaction) = TransactionDetailsBottomSheet.show(this, transaction, 2)

    fun onSearchClicked() {
        startActivity(Intent(requireContext(), SearchActivity::class.java))
    }

    // Moves the shown period back or forward by one day, week or month; a custom range is left first.
    private fun step(direction: Int) {
        // A custom range never moves calendar, so stepping resumes from the period shown before
        // it; Calendar.add rolls over month and year boundaries.
        customRange = null
        when (periodType) {
            "daily" -> calendar.add(Calendar.DAY_OF_MONTH, direction)
            "weekly" -> calendar.add(Calendar.WEEK_OF_YEAR, direction)
            else -> calendar.add(Calendar.MONTH, direction)
        }
        loadTransactions()
    }

    // Start and end (inclusive, ms) of the shown period.
    private fun currentRange(): Pair<Long, Long> {
        // A custom range is returned as it is, already inclusive at both ends.
        customRange?.let { return it }
        // Works on a copy, so calendar keeps its day of month for later stepping.
        val start = calendar.clone() as Calendar
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        // end is cloned before the weekly and monthly branches move start, which is why those
        // branches reset end from start before adding.
        val end = start.clone() as Calendar
        when (periodType) {
            "daily" -> end.add(Calendar.DAY_OF_MONTH, 1)
            "weekly" -> {
                // Moves start back to the first day of its week, as the locale's firstDayOfWeek
                // defines it.
                start.set(Calendar.DAY_OF_WEEK, start.firstDayOfWeek)
                end.timeInMillis = start.timeInMillis
                end.add(Calendar.WEEK_OF_YEAR, 1)
            }
            else -> {
                start.set(Calendar.DAY_OF_MONTH, 1)
                end.timeInMillis = start.timeInMillis
                end.add(Calendar.MONTH, 1)
            }
        }
        // Subtracting 1 turns the exclusive start of the next period into an inclusive end; with
        // calendar on the 15th, monthly gives the 1st at 00:00:00.000 through the last day at
        // 23:59:59.999.
        return start.timeInMillis to end.timeInMillis - 1
    }

    private fun loadTransactions() {
        // Returns quietly when there is no view.
        val b = binding ?: return
        val (start, end) = currentRange()
        val dayFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        // A custom or weekly range shows both ends, daily shows one day, and monthly shows only
        // month and year.
        b.tvMonthYear.text = when {
            customRange != null || periodType == "weekly" -> dayFormat.format(start) + " - " + dayFormat.format(end)
            periodType == "daily" -> dayFormat.format(start)
            else -> SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(start)
        }
        // Example: EXPENSE with weekly gives Expense · Weekly; with a custom range the period
        // label is dropped and Custom range shows instead.
        val labels = listOfNotNull(
            typeFilter?.let { it.lowercase().replaceFirstChar { c -> c.uppercase() } },
            periodType.takeIf { it != "monthly" && customRange == null }?.replaceFirstChar { it.uppercase() },
            customRange?.let { "Custom range" }
        )
        b.filterIndicator.visibility = if (labels.isEmpty()) View.GONE else View.VISIBLE
        b.tvFilterLabel.text = labels.joinToString(" · ")

        // Copied to a local, so the pager's factory keeps the filter it was built with even if
        // typeFilter changes later.
        val type = typeFilter
        val headerFormat = SimpleDateFormat("EEEE, dd MMM yyyy", Locale.getDefault())
        // Each call builds a new Pager; the DAO query depends on whether a type filter is set.
        val flow = Pager(PagingConfig(pageSize = 20)) {
            if (type == null) transactionDao.getTransactionsByDateRangePaged(start, end)
            else transactionDao.getTransactionsByDateRangeAndTypePaged(start, end, type)
        }.flow.map { pagingData ->
            pagingData.map { TransactionItem(it) as ListItem }.insertSeparators { before, after ->
                val next = (after as? TransactionItem)?.transaction ?: return@insertSeparators null
                val day = headerFormat.format(next.date)
                val previous = (before as? TransactionItem)?.transaction
                // A header goes before the first row (before is null) and wherever the formatted
                // day text changes, so rows are grouped by calendar day as the device locale
                // prints it.
                if (previous != null && headerFormat.format(previous.date) == day) null else DateHeaderItem(day)
            }
        }
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            updateHeader()
            // collectLatest does not return while the pager lives, so updateHeader has to run
            // first; collectLatest also drops an unfinished submitData when newer PagingData
            // arrives.
            flow.collectLatest { pagingAdapter.submitData(it) }
        }
    }

    // The main screen's header shows the period's income and expense.
    suspend fun updateHeader() {
        // Uses the same range as the list; a null total counts as 0.0, and nothing is sent when
        // the host activity is not MainActivity.
        val (start, end) = currentRange()
        (activity as? MainActivity)?.updateSummary(transactionDao.getTotalIncomeInRangeSync(start, end) ?: 0.0,
            transactionDao.getTotalExpenseInRangeSync(start, end) ?: 0.0)
    }

    private fun showFilterSheet() {
        val dialog = BottomSheetDialog(requireContext())
        val sheet = BottomSheetHistoryFilterBinding.inflate(layoutInflater)
        // The sheet edits these copies, so closing it without Apply leaves the filter unchanged.
        var pendingType = typeFilter
        var pendingPeriod = periodType
        val typeButtons = mapOf<MaterialButton, String?>(sheet.btnAll to null, sheet.btnExpense to "EXPENSE", sheet.btnIncome to "INCOME", sheet.btnTransfer to "TRANSFER")
        val periodButtons = mapOf(sheet.btnDaily to "daily", sheet.btnWeekly to "weekly", sheet.btnMonthly to "monthly")
        fun refresh() {
            // isCheckable is set first because MaterialButton ignores setChecked on a button that
            // is not checkable; exactly one button in each group ends up checked.
            typeButtons.forEach { (button, value) -> button.isCheckable = true; button.isChecked = value == pendingType }
            periodButtons.forEach { (button, value) -> button.isCheckable = true; button.isChecked = value == pendingPeriod }
        }
        typeButtons.forEach { (button, value) -> button.setOnClickListener { pendingType = value; refresh() } }
        periodButtons.forEach { (button, value) -> button.setOnClickListener { pendingPeriod = value; refresh() } }
        refresh()
        sheet.btnApplyFilter.setOnClickListener {
            typeFilter = pendingType
            // Only a change of period drops the custom range; applying just a new type keeps it.
            if (pendingPeriod != periodType) customRange = null
            periodType = pendingPeriod
            loadTransactions()
            dialog.dismiss()
        }
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    private fun showDateRangePicker() {
        // The picker opens on the range shown now.
        val (start, end) = currentRange()
        val picker = MaterialDatePicker.Builder.dateRangePicker()
            .setSelection(androidx.core.util.Pair(pickerDay(start), pickerDay(end)))
            .build()
        picker.addOnPositiveButtonClickListener { selection ->
            val from = selection.first ?: return@addOnPositiveButtonClickListener
            // A range with no end counts as the single start day.
            val to = selection.second ?: from
            // The end is the pickedDayStart value for offset 1 minus one millisecond, the same
            // inclusive end the export screen uses.
            customRange = pickedDayStart(from) to pickedDayStart(to, 1) - 1
            loadTransactions()
        }
        picker.show(childFragmentManager, "history_date_range")
    }
}
