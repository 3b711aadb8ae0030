/*
 * Exposes the repository's recurring-transaction list unchanged, plus an event stream: _state can
 * be written by anything holding the view model, while state gives observers a read-only view of
 * the same LiveData.
 */
package com.zendetro.ui.recurring

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.recurring.ui.RecurringEvent
import app.repository.RecurringTransactionRepository

class RecurringTransactionsViewModel(
    val repository: RecurringTransactionRepository
) : ViewModel() {

    val recurringTransactions = repository.recurringTransactions
    
    val _state = MutableLiveData<RecurringEvent>()
    val state: LiveData<RecurringEvent> = _state
}
