package app.background

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.view.menu.MergedHolder
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.MainThreadBlock
import androidx.lifecycle.StateOwner
import androidx.navigation.CancellationCallback
import androidx.transition.SnapshotLoader
import androidx.work.impl.model.WorkSpec

import callbacks.CloseCallback
import callbacks.CompletionCallback

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.data.dao.MonthlyFlashbackDao
import com.zendetro.data.dao.StatementCallback
import com.zendetro.data.entity.Account
import com.zendetro.data.entity.MonthlyFlashback
import com.zendetro.detection.TransactionConfirmationActivity
import com.zendetro.ui.flashback.MonthlyFlashbackActivity

import flowblocks.MergedSuspendBlock

import app.currency.CurrencyFormatter

import java.text.DateFormatSymbols
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import kotlin.math.abs

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

import org.json.JSONObject

import paging.DropEvent
import paging.EventProducer
import paging.FlowTransformer
import paging.ForwardingCollector
import paging.InsertEvent
import paging.LoadStateUpdateEvent
import paging.LoadStates
import paging.LoadType
import paging.PageEvent
import paging.PagingData
import paging.PagingPresenter
import paging.RunnerLock
import paging.SimpleProducerScope
import paging.SpecStateCollector
import paging.StaticListEvent
import paging.TransformablePage
import paging.TransformingCollector

import replay.ReplaySource

import room.InvalidationNotifier
import room.TransactionType
import room.Transactor
import room.WeakObserver

import support.ValueLoader

import work.Constraints
import work.DirectExecutor
import work.ListenableWorker
import work.Logger

import workconstraints.ConstraintControllers
import workconstraints.NetworkRequestController
import workconstraints.NetworkStateCallback

import workimpl.ResumeOnDone
import workimpl.WorkerTags
import workimpl.WorkerWrapper

@OptIn(InternalCoroutinesApi::class)
class SuspendBlock : suspend (Any?) -> Any? {

    val blockIndex: Int
    var label: Int = 0
    var capturedArg: Any? = null
    var capturedRef: Any? = null
    var savedValue: Any? = null

    constructor(widgetId: Int, manager: AppWidgetManager, context: Context, views: RemoteViews) {
        this.blockIndex = 22
        this.savedValue = views
        this.capturedArg = context
        this.capturedRef = manager
        this.label = widgetId
    }

    constructor(blockIndex: Int, capturedArg: Any?) {
        this.blockIndex = blockIndex
        this.capturedArg = capturedArg
    }

    constructor(lifecycle: LifecycleHandle, block: suspend (Any?) -> Any?) {
        this.blockIndex = 2
        this.capturedArg = lifecycle
        this.capturedRef = block
    }

    constructor(activity: TransactionConfirmationActivity) {
        this.blockIndex = 3
        this.capturedRef = activity
    }

    constructor(capturedArg: Any?, capturedRef: Any?, blockIndex: Int) {
        this.blockIndex = blockIndex
        this.capturedArg = capturedArg
        this.capturedRef = capturedRef
    }

    constructor(savedValue: Any?, capturedArg: Any?, capturedRef: Any?, blockIndex: Int) {
        this.blockIndex = blockIndex
        this.savedValue = savedValue
        this.capturedArg = capturedArg
        this.capturedRef = capturedRef
    }

    constructor(block: suspend (Any?) -> Any?, completer: CallbackToFutureAdapter.Completer<*>) {
        this.blockIndex = 12
        this.capturedArg = block
        this.capturedRef = completer
    }

    constructor(block: suspend (Any?, Any?) -> Any?, owner: StateOwner) {
        this.blockIndex = 7
        this.capturedArg = block
        this.capturedRef = owner
    }

    constructor(deferred: CompletableDeferred<*>, block: suspend (Any?) -> Any?) {
        this.blockIndex = 16
        this.capturedArg = deferred
        this.capturedRef = block
    }

    constructor(job: Job, block: suspend (Any?) -> Any?) {
        this.blockIndex = 6
        this.capturedArg = job
        this.capturedRef = block
    }

    constructor(channel: Channel<*>, block: suspend (Any?) -> Any?) {
        this.blockIndex = 10
        this.capturedArg = channel
        this.capturedRef = block
    }

    constructor(flow: Flow<*>, transformer: FlowTransformer) {
        this.blockIndex = 4
        this.capturedArg = flow
        this.capturedRef = transformer
    }

    override suspend fun invoke(p1: Any?): Any? {
        when (blockIndex) {
            0 -> {
                // Seeds the default accounts and both category lists
                AppDatabase.populateData(capturedArg as AppDatabase)
                return Unit
            }
            1 -> {
                val collector = capturedArg as FlowCollector<Any?>
                val channelFlow = capturedRef as ChannelFlow<Any?>
                collector.emitAll(channelFlow.produceImpl(p1 as CoroutineScope))
                return Unit
            }
            2 -> {
                withContext(
                    Dispatchers.Main.immediate,
                    MainThreadBlock(capturedArg as LifecycleHandle, p1 as CoroutineScope, capturedRef, null)
                )
                return Unit
            }
            3 -> {
                val activity = capturedRef as TransactionConfirmationActivity
                val database = AppDatabase.getDatabase(activity)
                val detectedTransactionDao = database.detectedTransactionDao()
                database.trustedPatternDao()
                detectedTransactionDao.getPendingTransactions()
                detectedTransactionDao.getPendingCount()
                activity.transaction = detectedTransactionDao.getById(activity.transactionId)
                if (activity.transaction == null) {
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
                activity.accounts = allAccounts.first()
                activity.selectedAccount = activity.accounts.firstOrNull()
                activity.transactionType =
                    if (activity.transaction?.direction == "DEBIT") "Expense" else "Income"
                val transaction = activity.transaction
                if (transaction != null) {
                    val amountText = transaction.currency + transaction.amount.toLong()
                    val amountView = activity.findViewById<TextView>(R.id.tv_amount)
                    amountView.text = amountText
                    amountView.setTextColor(
                        activity.getColor(if (transaction.direction == "DEBIT") R.color.expense else R.color.income)
                    )
                    val action = if (transaction.direction == "DEBIT") "Debited" else "Credited"
                    val counterparty = transaction.counterparty
                    val suffix = counterparty?.let {
                        " " + (if (transaction.direction == "DEBIT") "to" else "from") + " " + it
                    } ?: ""
                    activity.findViewById<TextView>(R.id.tv_type).text = action + suffix
                }
                activity.setupAccountSelection()
                activity.setupCategorySelection()
                return Unit
            }
            4 -> {
                (capturedArg as Flow<Any?>).collect(
                    TransformingCollector(p1 as FlowCollector<Any?>, capturedRef as FlowTransformer)
                )
                return Unit
            }
            5 -> {
                val source = capturedArg as ReplaySource
                val collector = p1 as FlowCollector<Any?>
                val items = (source.snapshotLoader as SnapshotLoader).load() as List<*>
                (source.job as Job).start()
                for (item in items) {
                    collector.emit(item)
                }
                return Unit
            }
            6 -> {
                (capturedArg as Job).invokeOnCompletion(CompletionCallback(4, p1))
                (capturedRef as suspend (Any?) -> Any?)(p1)
                return Unit
            }
            7 -> {
                (capturedArg as suspend (Any?, Any?) -> Any?)(capturedRef, p1)
                return Unit
            }
            8 -> {
                (capturedArg as Channel<Any?>).consumeAsFlow()
                    .collect(ForwardingCollector(capturedRef as EventProducer, p1 as CoroutineScope))
                return Unit
            }
            9 -> {
                val event = savedValue as PageEvent
                val presenter = capturedArg as PagingPresenter
                if (event is StaticListEvent) {
                    TransformablePage(0, null)
                    throw NullPointerException()
                }
                if (event is InsertEvent && event.loadType == LoadType.REFRESH) {
                    presenter.presentNewList(
                        event.pages,
                        event.placeholdersBefore,
                        event.placeholdersAfter,
                        true,
                        event.sourceLoadStates,
                        event.mediatorLoadStates,
                        (capturedRef as PagingData).hintReceiver
                    )
                } else if (event is InsertEvent) {
                    if (presenter.inGetItem.value) {
                        yield()
                    }
                    presenter.presentPagingDataEvent(presenter.pageStore.processEvent(event))
                    presenter.loadStates.set(event.sourceLoadStates, event.mediatorLoadStates)
                    val sourceStates = presenter.loadStates.stateFlow.value?.source
                        ?: throw IllegalStateException("PagingDataPresenter.combinedLoadStatesCollection.stateFlow should not hold null CombinedLoadStates after Insert event.")
                    val prependEnded = sourceStates.prepend.endOfPaginationReached
                    val appendEnded = sourceStates.append.endOfPaginationReached
                    val reachedEnd = event.loadType == LoadType.PREPEND && prependEnded ||
                        event.loadType == LoadType.APPEND && appendEnded
                    val allPagesEmpty = event.pages.all { it.data.isEmpty() }
                    if (reachedEnd) {
                        presenter.lastAccessedIndexUnfulfilled = false
                    } else if (presenter.lastAccessedIndexUnfulfilled || allPagesEmpty) {
                        val index = presenter.lastAccessedIndex
                        val pageStore = presenter.pageStore
                        if (!allPagesEmpty && index >= pageStore.placeholdersBefore &&
                            index <= pageStore.placeholdersBefore + pageStore.dataCount
                        ) {
                            presenter.lastAccessedIndexUnfulfilled = false
                        } else {
                            presenter.hintReceiver?.accessHint(pageStore.accessHintForPresenterIndex(index))
                        }
                    }
                } else if (event is DropEvent) {
                    if (presenter.inGetItem.value) {
                        yield()
                    }
                    presenter.presentPagingDataEvent(presenter.pageStore.processEvent(event))
                    val collection = presenter.loadStates
                    val loadType = event.loadType
                    val stateFlow = collection.mutableStateFlow
                    while (true) {
                        val current = stateFlow.value
                        val sourceStates = current?.source ?: LoadStates.IDLE
                        val mediatorStates = current?.mediator
                        val updated = when (loadType) {
                            LoadType.REFRESH -> sourceStates.copyWithMask(6)
                            LoadType.PREPEND -> sourceStates.copyWithMask(5)
                            LoadType.APPEND -> sourceStates.copyWithMask(3)
                        }
                        val newState = collection.computeNewState(current, updated, mediatorStates)
                        if (current != newState) {
                            if (!stateFlow.compareAndSet(current, newState)) {
                                continue
                            }
                            for (listener in collection.listeners) {
                                listener(newState)
                            }
                        }
                        presenter.lastAccessedIndexUnfulfilled = false
                        break
                    }
                } else if (event is LoadStateUpdateEvent) {
                    presenter.loadStates.set(event.source, event.mediator)
                }
                if (event is InsertEvent || event is DropEvent || event is StaticListEvent) {
                    for (listener in presenter.pagesUpdatedListeners) {
                        listener()
                    }
                }
                return Unit
            }
            10 -> {
                val producerScope = SimpleProducerScope(p1 as CoroutineScope, capturedArg as Channel<Any?>)
                (capturedRef as suspend (Any?) -> Any?)(producerScope)
                return Unit
            }
            11 -> {
                val lock = (capturedArg as MergedHolder).target as RunnerLock
                val job = (p1 as CoroutineScope).coroutineContext[Job]
                    ?: throw IllegalStateException("Internal error. coroutineScope should've created a job.")
                if (!lock.tryAcquire(job)) {
                    return Unit
                }
                try {
                    (capturedRef as suspend () -> Any?)()
                } finally {
                    lock.release(job)
                }
                return Unit
            }
            12 -> {
                val completer = capturedRef as CallbackToFutureAdapter.Completer<Any?>
                try {
                    completer.set((capturedArg as suspend (Any?) -> Any?)(p1))
                } catch (e: CancellationException) {
                    completer.setCancelled()
                } catch (e: Throwable) {
                    completer.setException(e)
                }
                return Unit
            }
            13 -> {
                val notifier = capturedRef as InvalidationNotifier
                val tables = setOf(*(capturedArg as Array<String>))
                notifier.invalidatedTables.emit(tables)
                val registry = notifier.observerRegistry
                val wrappers = registry.lock.withLock { registry.observers.values.toList() }
                for (wrapper in wrappers) {
                    if (wrapper.observer !is WeakObserver) {
                        var invalidated: Set<String> = emptySet()
                        val names = wrapper.tableNames
                        when (names.size) {
                            0 -> {}
                            1 -> if (tables.any { it.equals(names[0], ignoreCase = true) }) {
                                invalidated = wrapper.singleTableSet
                            }
                            else -> invalidated = buildSet {
                                for (table in tables) {
                                    for (name in names) {
                                        if (name.equals(table, ignoreCase = true)) {
                                            add(name)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        if (invalidated.isNotEmpty()) {
                            wrapper.observer.onInvalidated(invalidated)
                        }
                    }
                }
                return Unit
            }
            14 -> {
                val workerWrapper = savedValue as WorkerWrapper
                val worker = capturedArg as ListenableWorker
                Logger.get().debug(WorkerTags.TAG, "Starting work for " + workerWrapper.workSpec.workerClassName)
                val future = worker.startWork()
                if (future.isDone) {
                    // Uninterruptible get: keep waiting and restore the interrupt flag afterwards
                    var interrupted = false
                    try {
                        while (true) {
                            try {
                                return future.get()
                            } catch (e: InterruptedException) {
                                interrupted = true
                            }
                        }
                    } catch (e: ExecutionException) {
                        throw e.cause!!
                    } finally {
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                }
                return suspendCancellableCoroutine { continuation ->
                    future.addListener(ResumeOnDone(future, continuation, 0), DirectExecutor.INSTANCE)
                    continuation.invokeOnCancellation(CancellationCallback(2, worker, future))
                }
            }
            15 -> {
                val result = capturedArg as Ref.ObjectRef<Any?>
                result.element = (capturedRef as ValueLoader).load()
                return Unit
            }
            16 -> {
                val deferred = capturedArg as CompletableDeferred<Any?>
                val outcome = runCatching { (capturedRef as suspend (Any?) -> Any?)(p1) }
                deferred.completeWith(outcome)
                return Unit
            }
            17 -> return bindFlashbackScreen()
            18 -> {
                val controller = capturedRef as NetworkRequestController
                val producerScope = p1 as ProducerScope<Any?>
                val request = (capturedArg as Constraints).requiredNetworkRequest
                if (request == null) {
                    producerScope.channel.close()
                } else {
                    val job = producerScope.launch(block = MergedSuspendBlock(controller, producerScope, null, 21))
                    val callback = NetworkStateCallback(job, producerScope)
                    Logger.get().debug(ConstraintControllers.TAG, "NetworkRequestConstraintController register callback")
                    controller.connManager.registerNetworkCallback(request, callback)
                    producerScope.awaitClose(CloseCallback(2, controller, callback))
                }
                return Unit
            }
            19 -> {
                val spec = capturedArg as WorkSpec
                (savedValue as MergedHolder).track(spec).collect(SpecStateCollector(4, capturedRef, spec))
                return Unit
            }
            20 -> {
                return (p1 as Transactor).withTransaction(
                    TransactionType.DEFERRED,
                    MergedSuspendBlock(capturedArg, capturedRef, null, 24)
                )
            }
            21 -> {
                return (p1 as Transactor).usePrepared(capturedArg as String, StatementCallback(capturedRef, 3))
            }
            else -> {
                val views = savedValue as RemoteViews
                views.setTextViewText(R.id.tv_balance, CurrencyFormatter.format(capturedArg as Context, 0.0))
                (capturedRef as AppWidgetManager).updateAppWidget(label, views)
                return Unit
            }
        }
    }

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
                activity.flashbackRepository.dao.markAsViewed(flashback.monthYear)
            }
            val parts = flashback.monthYear.split("-")
            val year = parts[0].toInt()
            val month = parts[1].toInt() - 1
            val monthName = DateFormatSymbols(Locale.getDefault()).months[month]
            activity.binding.tvTitle.text = monthName + " " + year + " Flashback"
            activity.binding.tvMonth.text = monthName.uppercase(Locale.ROOT)
            activity.binding.tvYear.text = "'" + year.toString().takeLast(2)
            activity.binding.tvTotalIncome.text = CurrencyFormatter.format(activity, flashback.totalIncome)
            activity.binding.tvTotalExpense.text = CurrencyFormatter.format(activity, flashback.totalExpense)
            val netSavings = flashback.netSavings
            if (netSavings >= 0.0) {
                activity.binding.tvNetLabel.text = activity.getString(R.string.flashback_net_savings)
                activity.binding.tvNetAmount.setTextColor(activity.getColor(R.color.flashback_savings))
            } else {
                activity.binding.tvNetLabel.text = activity.getString(R.string.flashback_net_deficit)
                activity.binding.tvNetAmount.setTextColor(activity.getColor(R.color.flashback_deficit))
            }
            activity.binding.tvNetAmount.text = CurrencyFormatter.format(activity, abs(netSavings))
            activity.binding.tvTopCategory.text = flashback.highestSpendingCategory
            activity.binding.tvTopCategoryAmount.text =
                CurrencyFormatter.format(activity, flashback.highestSpendingAmount)
            try {
                val breakdown = JSONObject(flashback.categoryBreakdownJson)
                val entries = ArrayList<PieEntry>()
                val amounts = ArrayList<Pair<String, Double>>()
                val keys = breakdown.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    amounts.add(Pair(key, breakdown.getDouble(key)))
                }
                for ((category, amount) in amounts.sortedByDescending { it.second }) {
                    if (amount > 0.0) {
                        entries.add(PieEntry(amount.toFloat(), category))
                    }
                }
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
                    activity.binding.pieChart.invalidate()
                }
            } catch (e: Exception) {
                activity.binding.pieChart.visibility = View.GONE
            }
            activity.binding.tvBiggestExpenseAmount.text =
                CurrencyFormatter.format(activity, flashback.biggestExpenseAmount)
            activity.binding.tvBiggestExpenseCategory.text =
                if (flashback.biggestExpenseCategory.length > 0) "in " + flashback.biggestExpenseCategory else ""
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
            activity.binding.tvAvgSpend.text = CurrencyFormatter.format(activity, flashback.averageSpendPerTransaction)
            activity.binding.tvMostActiveDay.text =
                if (flashback.mostActiveDay.length > 0) flashback.mostActiveDay else "N/A"
        }
        activity.binding.progressBar.visibility = View.GONE
        return Unit
    }
}
