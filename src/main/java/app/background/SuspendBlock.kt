package app.background

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import android.widget.Toast
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Account
import com.zendetro.data.entity.MonthlyFlashback
import com.zendetro.detection.TransactionConfirmationActivity
import com.zendetro.ui.flashback.MonthlyFlashbackActivity
import app.currency.CurrencyFormatter
import java.text.DateFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.flow.first
import org.json.JSONObject

class SuspendBlock : suspend (Any?) -> Any? {

    /**
     * Selects the branch in invoke: 0 seeds the database, 3 fills the transaction confirmation
     * screen, 17 binds the monthly flashback screen, and any other value refreshes a widget's
     * balance text.
     */
    val kind: Int
    /**
     * Read only by the widget branch, as the id passed to updateAppWidget.
     */
    var widgetId: Int = 0
    /**
     * Its type depends on kind: an AppDatabase for 0, a month-year String or null for 17, and a
     * Context for the widget branch.
     */
    var capturedArg: Any? = null
    /**
     * Holds the TransactionConfirmationActivity for 3, the MonthlyFlashbackActivity for 17 and the
     * AppWidgetManager for the widget branch.
     */
    var capturedRef: Any? = null
    /**
     * Read only by the widget branch, which casts it to RemoteViews.
     */
    var savedValue: Any? = null

    /**
     * Fixes kind at 22, which no case in invoke matches, so this object always takes the widget
     * branch.
     */
    constructor(widgetId: Int, manager: AppWidgetManager, context: Context, views: RemoteViews) {
        this.kind = 22
        this.savedValue = views
        this.capturedArg = context
        this.capturedRef = manager
        this.widgetId = widgetId
    }

    /**
     * Leaves capturedRef and savedValue null, so it fits kind 0, whose branch reads only
     * capturedArg.
     */
    constructor(kind: Int, capturedArg: Any?) {
        this.kind = kind
        this.capturedArg = capturedArg
    }

    /**
     * Kind 3 reads the activity from capturedRef, so that field must be set here.
     */
    constructor(activity: TransactionConfirmationActivity) {
        this.kind = 3
        this.capturedRef = activity
    }

    constructor(capturedArg: Any?, capturedRef: Any?, kind: Int) {
        this.kind = kind
        this.capturedArg = capturedArg
        this.capturedRef = capturedRef
    }

    /**
     * With a kind other than 0, 3 or 17, the fields must hold RemoteViews, Context and
     * AppWidgetManager in that order, or the casts in the widget branch throw ClassCastException.
     */
    constructor(savedValue: Any?, capturedArg: Any?, capturedRef: Any?, kind: Int) {
        this.kind = kind
        this.savedValue = savedValue
        this.capturedArg = capturedArg
        this.capturedRef = capturedRef
    }

    /**
     * The scope argument is never read. Each branch casts the captured fields to the types its
     * kind expects, and every branch ends by returning Unit.
     */
    override suspend fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                // Seeds the default accounts and both category lists
                AppDatabase.populateData(capturedArg as AppDatabase)
                return Unit
            }
            3 -> {
                val activity = capturedRef as TransactionConfirmationActivity
                val database = AppDatabase.getDatabase(activity)
                val detectedTransactionDao = database.detectedTransactionDao()
                database.trustedPatternDao()
                detectedTransactionDao.getPendingTransactions()
                detectedTransactionDao.getPendingCount()
                // A missing row for activity.transactionId makes this null, and the activity then
                // shows a toast and finishes before any view is touched.
                activity.detectedTransaction = detectedTransactionDao.getById(activity.transactionId)
                if (activity.detectedTransaction == null) {
                    Toast.makeText(activity, "Transaction not found", Toast.LENGTH_SHORT).show()
                    activity.finish()
                    return Unit
                }
                val accountDao = database.accountDao()
                val allAccounts = accountDao.getAllAccounts()
                accountDao.getTotalBalance()
                accountDao.getTotalIncome()
                accountDao.getTotalExpense()
                listOf(
                    Account(0L, "Cash", 0.0, "ic_account_cash", "#10B981", true),
                    Account(0L, "Bank", 0.0, "ic_account_bank", "#3B82F6", true),
                    Account(0L, "Savings", 0.0, "ic_account_savings", "#64B5F6", true)
                )
                // first() suspends until the accounts Flow emits once. With an empty list,
                // selectedAccount becomes null.
                activity.accounts = allAccounts.first()
                activity.selectedAccount = activity.accounts.firstOrNull()
                // Any direction other than "DEBIT" is treated as income.
                activity.transactionType =
                    if (activity.detectedTransaction?.direction == "DEBIT") "Expense" else "Income"
                val transaction = activity.detectedTransaction
                if (transaction != null) {
                    // Whole amounts drop their decimals and others keep two, with no space after
                    // the currency: 250.0 in "USD" gives "USD250" and 12.5 gives "USD12.50".
                    val amountText = transaction.currency + if (transaction.amount % 1.0 == 0.0) transaction.amount.toLong() else "%.2f".format(transaction.amount)
                    val amountView = activity.findViewById<TextView>(R.id.tv_amount)
                    amountView.text = amountText
                    amountView.setTextColor(
                        activity.getColor(if (transaction.direction == "DEBIT") R.color.expense else R.color.income)
                    )
                    val action = if (transaction.direction == "DEBIT") "Debited" else "Credited"
                    val counterparty = transaction.counterparty
                    // The suffix exists only when counterparty is non-null: a DEBIT to "Shop"
                    // reads "Debited to Shop", and a credit with no counterparty reads just
                    // "Credited".
                    val suffix = counterparty?.let {
                        " " + (if (transaction.direction == "DEBIT") "to" else "from") + " " + it
                    } ?: ""
                    activity.findViewById<TextView>(R.id.tv_type).text = action + suffix
                }
                // These run after accounts, selectedAccount and transactionType are set, so they
                // see the values loaded above.
                activity.setupAccountSelection()
                activity.setupCategorySelection()
                return Unit
            }
            17 -> return bindFlashbackScreen()
            else -> {
                // The balance is always written as a formatted zero before the views are pushed to
                // the widget with widgetId.
                val views = savedValue as RemoteViews
                views.setTextViewText(R.id.tv_balance, CurrencyFormatter.format(capturedArg as Context, 0.0))
                (capturedRef as AppWidgetManager).updateAppWidget(widgetId, views)
                return Unit
            }
        }
    }

    /**
     * Loads the flashback for capturedArg's month, or the latest one when it is null, then fills
     * the activity's binding. When no row exists, the activity is finished. In both cases the
     * loading overlay is hidden at the end.
     */
    private suspend fun bindFlashbackScreen(): Any {
        val activity = capturedRef as MonthlyFlashbackActivity
        val monthYear = capturedArg as String?
        val flashback: MonthlyFlashback? = if (monthYear == null) {
            activity.flashbackRepository.dao.getLatestFlashbackSync()
        } else {
            activity.flashbackRepository.dao.getByMonthYear(monthYear)
        }
        if (flashback == null) {
            activity.finish()
        } else {
            if (!flashback.isViewed) {
                // Only the stored row is marked as viewed. The in-memory flashback object keeps
                // its old isViewed value.
                activity.flashbackRepository.dao.markAsViewed(flashback.monthYear)
            }
            // monthYear is split on "-" as year then month, and the month is made zero-based: "03"
            // becomes index 2 into DateFormatSymbols.months. A malformed value throws here,
            // outside the try block.
            val parts = flashback.monthYear.split("-")
            val year = parts[0].toInt()
            val month = parts[1].toInt() - 1
            val monthName = DateFormatSymbols(Locale.getDefault()).months[month]
            activity.binding.tvHeaderTitle.text = monthName + " " + year + " Flashback"
            activity.binding.tvMonthBadge.text = monthName.uppercase(Locale.ROOT)
            // Shows the last two digits of the year after an apostrophe.
            activity.binding.tvFlashbackYear.text = "'" + year.toString().takeLast(2)
            activity.binding.tvIncome.text = CurrencyFormatter.format(activity, flashback.totalIncome)
            activity.binding.tvExpense.text = CurrencyFormatter.format(activity, flashback.totalExpense)
            val netSavings = flashback.netSavings
            // Zero net savings counts as savings, not as a deficit.
            if (netSavings >= 0.0) {
                activity.binding.tvSavingsLabel.text = activity.getString(R.string.flashback_net_savings)
                activity.binding.tvSavings.setTextColor(activity.getColor(R.color.flashback_savings))
            } else {
                activity.binding.tvSavingsLabel.text = activity.getString(R.string.flashback_net_deficit)
                activity.binding.tvSavings.setTextColor(activity.getColor(R.color.flashback_deficit))
            }
            // The amount is shown without its sign. The label and colour chosen above carry
            // whether it is savings or a deficit.
            activity.binding.tvSavings.text = CurrencyFormatter.format(activity, abs(netSavings))
            activity.binding.tvTopCategory.text = flashback.highestSpendingCategory
            activity.binding.tvTopAmount.text =
                CurrencyFormatter.format(activity, flashback.highestSpendingAmount)
            try {
                // The JSON maps category names to amounts. Any parse or number error is caught
                // below and hides the chart instead of failing the screen.
                val breakdown = JSONObject(flashback.categoryBreakdownJson)
                val entries = ArrayList<PieEntry>()
                val amounts = ArrayList<Pair<String, Double>>()
                val keys = breakdown.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    amounts.add(Pair(key, breakdown.getDouble(key)))
                }
                // Slices are ordered largest first, and zero or negative amounts are dropped:
                // {"Food":300,"Rent":0,"Fuel":500} gives Fuel then Food.
                for ((category, amount) in amounts.sortedByDescending { it.second }) {
                    if (amount > 0.0) {
                        entries.add(PieEntry(amount.toFloat(), category))
                    }
                }
                // When no category has a positive amount, the chart is hidden rather than drawn
                // empty.
                if (entries.isEmpty()) {
                    activity.binding.pieChart.visibility = View.GONE
                } else {
                    val dataSet = PieDataSet(entries, "")
                    dataSet.setColors(activity.chartColors)
                    dataSet.setSliceSpace(2.0f)
                    dataSet.setValueTextColor(Color.WHITE)
                    dataSet.setValueTextSize(11.0f)
                    dataSet.setDrawValues(false)
                    activity.binding.pieChart.setData(PieData(dataSet))
                    // invalidate makes the chart redraw with the new data.
                    activity.binding.pieChart.invalidate()
                }
            } catch (e: Exception) {
                activity.binding.pieChart.visibility = View.GONE
            }
            activity.binding.tvBiggestExpense.text =
                CurrencyFormatter.format(activity, flashback.biggestExpenseAmount)
            activity.binding.tvBiggestExpenseCategory.text =
                if (flashback.biggestExpenseCategory.length > 0) "in " + flashback.biggestExpenseCategory else ""
            // The rate truncates toward zero: net 250 on income 1000 gives 25, and net -150 gives
            // -15, shown as "15%" over budget. Income of zero or less leaves the rate at 0, shown
            // as "0%" saved.
            var savingsRate = 0
            if (flashback.totalIncome > 0.0) {
                savingsRate = (flashback.netSavings / flashback.totalIncome * 100).toInt()
            }
            if (savingsRate >= 0) {
                activity.binding.tvSavingsRate.text = savingsRate.toString() + "%"
                activity.binding.tvSavingsRate.setTextColor(activity.getColor(R.color.flashback_savings))
                activity.binding.tvSavingsRateLabel.text = "of your income saved"
            } else {
                activity.binding.tvSavingsRate.text = abs(savingsRate).toString() + "%"
                activity.binding.tvSavingsRate.setTextColor(activity.getColor(R.color.flashback_deficit))
                activity.binding.tvSavingsRateLabel.text = "over budget"
            }
            activity.binding.tvTransactionCount.text = flashback.transactionCount.toString()
            activity.binding.tvAverageSpend.text = CurrencyFormatter.format(activity, flashback.averageSpendPerTransaction)
            // An empty mostActiveDay is shown as "N/A".
            activity.binding.tvMostActiveDay.text =
                if (flashback.mostActiveDay.length > 0) flashback.mostActiveDay else "N/A"
        }
        // Runs whether or not a flashback was found, so the overlay is hidden even when the
        // activity is finishing.
        activity.binding.loadingOverlay.visibility = View.GONE
        return Unit
    }
}
