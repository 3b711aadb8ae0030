/*
 * Shows one day, week or month of transactions as expense and income pie charts with category
 * lists, per-account figures and a bar trend of spending. A Calendar plus periodType define the
 * period. observeTransactions swaps the observed LiveData for that range. Each emitted list is
 * stored and handed to computeSummary in a coroutine, and render writes the resulting AnalysisData
 * into the views. Tapping a pie slice filters the stored list and opens a bottom sheet. The DAOs
 * are assigned in onViewCreated and must be set before any of this runs.
 */
package com.zendetro.ui.analysis

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analysis.AccountSummary
import app.analysis.AnalysisAdapter
import app.analysis.AnalysisClickListener
import app.analysis.AnalysisData
import app.analysis.CategoryAnalysis
import app.analysis.DialogDismissListener
import app.analysis.TabItemClickListener
import app.currency.CurrencyFormatter
import app.security.ActionSuspendLambda
import app.util.AppUtils
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.data.dao.AccountDao
import com.zendetro.data.dao.TransactionDao
import com.zendetro.data.entity.Transaction
import com.zendetro.databinding.BottomSheetTransactionsListBinding
import com.zendetro.databinding.FragmentAnalysisBinding
import com.zendetro.ui.search.SearchResultsAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Analysis tab: the period's expense / income breakdown by category, per-account summaries and the expense trend.
class AnalysisFragment : Fragment() {

    /**
     * Null between onDestroyView and the next onCreateView; render and updatePeriodLabel check it
     * before touching views.
     */
    @JvmField var binding: FragmentAnalysisBinding? = null
    @JvmField var periodType = "monthly"                  // "daily" / "weekly" / "monthly"
    /**
     * Any instant inside the shown period; periodRange derives the start and end from it, so
     * moving the period means changing this calendar.
     */
    @JvmField val calendar: Calendar = Calendar.getInstance()
    @JvmField var currentTransactions: List<Transaction> = emptyList()
    @JvmField var selectedIndex = 0                       // 0 expense, 1 income, 2 accounts
    @JvmField var isFirstLoad = true

    lateinit var transactionDao: TransactionDao
    lateinit var accountDao: AccountDao
    /**
     * The expense and income lists are built with the same adapter argument, the account list with
     * a different one.
     */
    private val expenseAdapter = AnalysisAdapter(1)
    private val incomeAdapter = AnalysisAdapter(1)
    private val accountAdapter = AnalysisAdapter(0)
    /**
     * Kept so the next observeTransactions call can detach the observer from the previous period's
     * query.
     */
    private var source: LiveData<List<Transaction>>? = null
    /**
     * A single instance, so removeObserver in observeTransactions matches the one that was added.
     */
    private val observer = Observer<List<Transaction>> { onTransactions(it) }
    /**
     * Cancelled whenever a newer list arrives, so a slower earlier computation cannot render over
     * the newer result.
     */
    private var summaryJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnalysisBinding.inflate(inflater, container, false)
        return binding!!.rootView
    }

    /**
     * Besides dropping the binding, this resets isFirstLoad to true for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        isFirstLoad = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The DAOs must be set here before the coroutine below or any listener triggers
        // observeTransactions or computeSummary; both properties are lateinit and would throw if
        // read first.
        val database = AppDatabase.getDatabase(requireContext())
        transactionDao = database.transactionDao()
        accountDao = database.accountDao()

        val b = binding!!
        b.rvExpenseCategories.adapter = expenseAdapter
        b.rvIncomeCategories.adapter = incomeAdapter
        b.rvAccounts.adapter = accountAdapter
        setupPieChart(b.pieChartExpense, "EXPENSE")
        setupPieChart(b.pieChartIncome, "INCOME")
        // The three entries match the order given for selectedIndex: 0 expense, 1 income, 2
        // accounts.
        b.autoCompleteSection.setAdapter(
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, listOf("Expense", "Income", "Accounts"))
        )
        // Passing false shows the text without filtering the dropdown's list.
        b.autoCompleteSection.setText("Expense", false)
        b.autoCompleteSection.onItemClickListener = TabItemClickListener(this)
        b.btnPrevMonth.setOnClickListener(AnalysisClickListener(this, 0))
        b.btnNextMonth.setOnClickListener(AnalysisClickListener(this, 1))
        b.btnViewAllExpense.setOnClickListener(AnalysisClickListener(this, 2))
        b.btnViewAllIncome.setOnClickListener(AnalysisClickListener(this, 3))
        b.btnViewAllAccount.setOnClickListener(AnalysisClickListener(this, 4))
        updatePeriodLabel()
        // Launched in the view's lifecycle scope, so the block is cancelled when the view is
        // destroyed.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = ActionSuspendLambda(2, null, this) as suspend CoroutineScope.() -> Unit)
    }

    // A tapped slice opens the sheet with that category's transactions of the period.
    private fun setupPieChart(chart: PieChart, type: String) {
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        // With percent values on, slices are sized by share of the total. Values and entry labels
        // are not drawn; category names appear in the lists instead.
        chart.setUsePercentValues(true)
        chart.setDrawEntryLabels(false)
        chart.setDrawHoleEnabled(true)
        chart.setHoleColor(Color.TRANSPARENT)
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // The entry label is the category name set in pieData, so this filters the
                // period's latest list by type and category.
                val category = (e as PieEntry).label
                showTransactionsSheet(currentTransactions.filter { it.type == type && it.category == category }, category)
            }

            override fun onNothingSelected() = Unit
        })
    }

    /**
     * Returns the inclusive [start, end] of the period around calendar, with times zeroed to
     * midnight. Monthly, for any instant on the 17th: start is the 1st at 00:00:00.000 and end is
     * one millisecond before the next month's 1st. Weekly starts on the locale's first day of week
     * and spans seven days. Daily spans that one day.
     */
    private fun periodRange(): Pair<Long, Long> {
        val start = calendar.clone() as Calendar
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        // "daily" needs no adjustment here: midnight of the calendar's day is already the start.
        when (periodType) {
            "weekly" -> start.set(Calendar.DAY_OF_WEEK, start.firstDayOfWeek)
            "monthly" -> start.set(Calendar.DAY_OF_MONTH, 1)
        }
        val end = start.clone() as Calendar
        // Any periodType other than daily or weekly is treated as monthly.
        when (periodType) {
            "daily" -> end.add(Calendar.DAY_OF_MONTH, 1)
            "weekly" -> end.add(Calendar.WEEK_OF_YEAR, 1)
            else -> end.add(Calendar.MONTH, 1)
        }
        // Subtracting 1 ms makes end the last millisecond of the period, one before the next
        // period's start.
        return start.timeInMillis to end.timeInMillis - 1
    }

    /**
     * Daily shows one date, weekly shows the start and end of the range, and monthly shows the
     * month name and year. When there is no view, nothing is written.
     */
    fun updatePeriodLabel() {
        val (start, end) = periodRange()
        binding?.tvMonthYear?.text = when (periodType) {
            "daily" -> SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(start)
            "weekly" -> SimpleDateFormat("dd MMM", Locale.getDefault()).format(start) + " - " +
                SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(end)
            else -> SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(start)
        }
    }

    /**
     * Observed with viewLifecycleOwner, so LiveData also drops the observer when the view is
     * destroyed. Removing it first keeps only the current period's query feeding onTransactions.
     */
    fun observeTransactions() {
        source?.removeObserver(observer)
        val (start, end) = periodRange()
        source = transactionDao.getTransactionsByDateRange(start, end).also { it.observe(viewLifecycleOwner, observer) }
    }

    /**
     * The stored list is what the pie-slice listener filters.
     */
    private fun onTransactions(transactions: List<Transaction>) {
        currentTransactions = transactions
        summaryJob?.cancel()
        // Runs in the view's scope; when computeSummary finishes, render applies the result.
        summaryJob = viewLifecycleOwner.lifecycleScope.launch { render(computeSummary(this@AnalysisFragment, transactions)) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun render(data: AnalysisData) {
        // The view may be gone by the time the summary coroutine finishes.
        val b = binding ?: return
        val context = requireContext()
        // These lists are built by categories() in computeSummary, so the elements are
        // CategoryAnalysis.
        val expenseCategories = data.expenseCategoryList as List<CategoryAnalysis>
        val incomeCategories = data.incomeCategoryList as List<CategoryAnalysis>
        b.tvPeriodIncome.text = CurrencyFormatter.formatWithDecimals(context, data.totalIncome)
        b.tvPeriodExpense.text = CurrencyFormatter.formatWithDecimals(context, data.totalExpense)
        b.tvNetBalance.text = CurrencyFormatter.formatWithDecimals(context, data.totalIncome - data.totalExpense)
        b.tvTotalExpense.text = CurrencyFormatter.formatWithDecimals(context, data.totalExpense)
        b.tvTotalIncome.text = CurrencyFormatter.formatWithDecimals(context, data.totalIncome)
        // Summing per-category counts gives the number of expense transactions, since each expense
        // falls into exactly one category group.
        b.tvExpenseCount.text = "${expenseCategories.sumOf { it.transactionCount }} transactions"
        b.tvIncomeCount.text = "${incomeCategories.sumOf { it.transactionCount }} transactions"
        showChart(b.pieChartExpense, b.expenseChartEmpty, b.rvExpenseCategories, data.expensePieData)
        showChart(b.pieChartIncome, b.incomeChartEmpty, b.rvIncomeCategories, data.incomePieData)
        expenseAdapter.submitList(expenseCategories)
        incomeAdapter.submitList(incomeCategories)
        accountAdapter.submitList(data.accountSummaryList)
        b.barChartTrend.data = data.trendBarData
        b.barChartTrend.invalidate()
    }

    /**
     * A null pieData means no entries of that type. The chart and its list are hidden together,
     * the empty view is shown, and the chart gets null data.
     */
    private fun showChart(chart: PieChart, empty: View, list: RecyclerView, pieData: PieData?) {
        chart.visibility = if (pieData == null) View.GONE else View.VISIBLE
        list.visibility = chart.visibility
        empty.visibility = if (pieData == null) View.VISIBLE else View.GONE
        chart.data = pieData
        chart.invalidate()
    }

    /**
     * The period text is copied from the header, and the total is the plain sum of the amounts of
     * the given list, whatever their types. An empty list shows the empty state.
     */
    fun showTransactionsSheet(transactions: List<Transaction>, title: String) {
        val context = requireContext()
        val dialog = BottomSheetDialog(context)
        val sheet = BottomSheetTransactionsListBinding.inflate(layoutInflater)
        sheet.tvTitle.text = title
        sheet.tvPeriod.text = binding?.tvMonthYear?.text
        sheet.tvTotalAmount.text = CurrencyFormatter.formatWithDecimals(context, transactions.sumOf { it.amount })
        sheet.tvTransactionCount.text = "${transactions.size} transactions"
        sheet.emptyState.visibility = if (transactions.isEmpty()) View.VISIBLE else View.GONE
        // Rows only list the transactions; the sheet has no row action.
        sheet.rvTransactions.adapter = SearchResultsAdapter { _: Any? -> }.also { it.submit("", transactions) }
        sheet.btnClose.setOnClickListener(DialogDismissListener(dialog, 0))
        dialog.setContentView(sheet.rootView)
        dialog.show()
    }

    companion object {
        /**
         * Eight colours, handed out by category rank and repeated after the eighth.
         */
        private val PALETTE = intArrayOf(
            0xFFE57373.toInt(), 0xFF64B5F6.toInt(), 0xFF81C784.toInt(), 0xFFFFB74D.toInt(),
            0xFFBA68C8.toInt(), 0xFF4DB6AC.toInt(), 0xFFF06292.toInt(), 0xFF90A4AE.toInt()
        )

        /**
         * Groups by category, orders the groups by descending sum, and gives each its share of the
         * total in percent plus a palette colour by rank. Food 60 and Rent 40 give Food 60% with
         * PALETTE[0] and Rent 40% with PALETTE[1]. A ninth category would take PALETTE[0] again.
         */
        private fun categories(transactions: List<Transaction>, isIncome: Boolean): List<CategoryAnalysis> {
            val total = transactions.sumOf { it.amount }
            return transactions.groupBy { it.category }.toList()
                .sortedByDescending { (_, list) -> list.sumOf { it.amount } }
                .mapIndexed { i, (name, list) ->
                    val amount = list.sumOf { it.amount }
                    CategoryAnalysis(name, amount, (amount / total * 100).toFloat(), list.size, PALETTE[i % PALETTE.size], isIncome)
                }
        }

        /**
         * Null for an empty list, which makes showChart show the empty state. Each slice's label
         * is the category name that the tap listener filters on.
         */
        private fun pieData(categories: List<CategoryAnalysis>): PieData? {
            if (categories.isEmpty()) return null
            val dataSet = PieDataSet(categories.map { PieEntry(it.amount.toFloat(), it.categoryName) }, "")
            dataSet.colors = categories.map { it.color }
            dataSet.setSliceSpace(2f)
            dataSet.setDrawValues(false)
            return PieData(dataSet)
        }

        // The period's totals, category breakdowns, per-account summaries and the expense trend
        // (hours of a day, days of a week or month).
        @JvmStatic
        suspend fun computeSummary(fragment: AnalysisFragment, transactions: List<Transaction>): AnalysisData {
            val expenses = transactions.filter { it.type == "EXPENSE" }
            val incomes = transactions.filter { it.type == "INCOME" }
            val expenseTotal = expenses.sumOf { it.amount }
            val incomeTotal = incomes.sumOf { it.amount }
            val accounts = fragment.accountDao.getAllAccountsSync()

            val summaries = ArrayList<AccountSummary>()
            // Keyed by account name; LinkedHashMap keeps the accounts in the order the DAO
            // returned them.
            val icons = LinkedHashMap<String, Int>()
            for (account in accounts) {
                val icon = AppUtils.accountIconFromResName(account.iconResName)
                icons[account.name] = icon
                // Matches on the transaction's account field, or on toAccount when toAccount is
                // true. For transfers, sum("TRANSFER", true) is money arriving at this account and
                // sum("TRANSFER", false) money leaving it.
                fun sum(type: String, toAccount: Boolean) = transactions
                    .filter { it.type == type && (if (toAccount) it.toAccount else it.account) == account.name }
                    .sumOf { it.amount }
                // Passes name, balance, income, expense, incoming transfers, outgoing transfers
                // and icon, in that order.
                summaries.add(AccountSummary(account.name, account.balance, sum("INCOME", false), sum("EXPENSE", false),
                    sum("TRANSFER", true), sum("TRANSFER", false), icon))
            }

            val (start, end) = fragment.periodRange()
            // Trend buckets are hours for a daily period and days otherwise.
            val bucket = if (fragment.periodType == "daily") 3_600_000L else 86_400_000L
            // Integer division drops the extra millisecond. A day spans 86,399,999 ms, plus one
            // hour, divided by one hour, gives 24 buckets. A 30-day month gives 30 and a week
            // gives 7.
            val count = ((end - start + bucket) / bucket).toInt()
            val totals = FloatArray(count)
            // Only expenses feed the trend. The bucket index is the offset from start divided by
            // the bucket length, clamped into 0..count-1 so no timestamp can index outside the
            // array.
            for (t in expenses) totals[((t.date - start) / bucket).toInt().coerceIn(0, count - 1)] += t.amount.toFloat()
            // Labels are the hour ("HH") for a daily period or the day of month ("d") otherwise,
            // one per bucket start.
            val labelFormat = SimpleDateFormat(if (fragment.periodType == "daily") "HH" else "d", Locale.getDefault())
            val labels = (0 until count).map { labelFormat.format(start + it * bucket) }
            val trend = BarDataSet(totals.mapIndexed { i, v -> BarEntry(i.toFloat(), v) }, "Expense")
            trend.setColor(fragment.requireContext().getColor(R.color.expense))

            val expenseCategories = categories(expenses, false)
            val incomeCategories = categories(incomes, true)
            return AnalysisData(expenseTotal, incomeTotal, transactions, fragment.selectedIndex, pieData(expenseCategories),
                pieData(incomeCategories), expenseCategories, incomeCategories, BarData(trend), labels, summaries, icons)
        }
    }
}
