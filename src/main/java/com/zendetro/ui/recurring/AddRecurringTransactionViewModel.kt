package com.zendetro.ui.recurring

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.recurring.ui.UiState
import app.repository.AccountRepository
import app.repository.CategoryRepository
import app.repository.RecurringTransactionRepository
import com.zendetro.data.entity.RecurringTransaction
import java.util.Calendar

/**
 * Form state of the add/edit recurring transaction screen; saved by SuspendTask case 10.
 * [memo] holds the notes.
 */
class AddRecurringTransactionViewModel(
    val repository: RecurringTransactionRepository,
    val accountRepository: AccountRepository,
    @Suppress("UNUSED_PARAMETER") categoryRepository: CategoryRepository
) : ViewModel() {

    @JvmField val title = MutableLiveData("")
    @JvmField val memo = MutableLiveData("")
    @JvmField val amount = MutableLiveData<Double?>()
    @JvmField val category = MutableLiveData<String?>()
    @JvmField val account = MutableLiveData<String?>()
    @JvmField val type = MutableLiveData("EXPENSE")
    @JvmField val startDate = MutableLiveData(System.currentTimeMillis())
    @JvmField val endDate = MutableLiveData<Long?>()
    @JvmField val neverEnds = MutableLiveData(true)
    @JvmField val frequency = MutableLiveData(RecurringTransaction.FREQUENCY_MONTHLY)
    @JvmField val interval = MutableLiveData(1)
    @JvmField val mutableError = MutableLiveData<List<String>>()
    @JvmField val mutableStatus = MutableLiveData<UiState>()

    /**
     * Null means a new entry. The activity checks it before loading a stored row.
     */
    var editingId: Long? = null
    /**
     * The fields from here on have no views. Only edit() fills them, from the stored row.
     */
    var originalFrequency: String? = null
    var originalStartDate: Long? = null
    var originalNextDate: Long = 0L
    var isActive: Boolean = true
    var createdAt: Long = 0L
    var lastProcessed: Long? = null

    /** Puts a stored recurring transaction into the form for editing. */
    fun edit(recurring: RecurringTransaction) {
        editingId = recurring.id
        originalFrequency = recurring.frequencyType
        originalStartDate = recurring.startDate
        originalNextDate = recurring.nextExecutionDate
        isActive = recurring.isActive
        createdAt = recurring.createdAt
        lastProcessed = recurring.lastExecutedDate
        title.value = recurring.title
        memo.value = recurring.notes
        amount.value = recurring.amount
        category.value = recurring.category
        account.value = recurring.account
        type.value = recurring.type
        startDate.value = recurring.startDate
        endDate.value = recurring.endDate
        // A stored entry without an end date is shown as never ending.
        neverEnds.value = recurring.endDate == null
        frequency.value = recurring.frequencyType
        interval.value = recurring.frequencyInterval
    }

    /** The first date after now that the start date and the frequency give (the start date itself if it is still ahead). */
    fun computeNextOccurrence(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startDate.value ?: System.currentTimeMillis()
        // A null interval counts as 1. The step must be positive, or the loop below never ends.
        val step = interval.value ?: 1
        val field = when (frequency.value) {
            RecurringTransaction.FREQUENCY_DAILY -> Calendar.DAY_OF_MONTH
            // Adding one week of year moves the date by 7 days.
            RecurringTransaction.FREQUENCY_WEEKLY -> Calendar.WEEK_OF_YEAR
            RecurringTransaction.FREQUENCY_YEARLY -> Calendar.YEAR
            else -> Calendar.MONTH
        }
        val start = calendar.timeInMillis
        val now = System.currentTimeMillis()
        var steps = 0
        // Each try adds the whole count to the start date, so a 31st is not clamped for good by a short month.
        while (calendar.timeInMillis <= now) {
            // Monthly from Jan 31 gives Feb 28 (or 29) on the first try, then Mar 31 on the next,
            // since each try counts from the start again.
            steps += step
            calendar.timeInMillis = start
            calendar.add(field, steps)
        }
        // The time of day of the start is kept. A start still after now comes back unchanged, and
        // a time equal to now counts as past.
        return calendar.timeInMillis
    }
}
