/*
 * Exposes account data as StateFlows for the accounts screen. Each flow from a new
 * AccountRepository is turned into a StateFlow with stateIn in viewModelScope, started eagerly.
 * Collectors see an empty list or 0.0 until the first value arrives.
 */
package com.zendetro.ui.accounts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import com.zendetro.data.AppDatabase
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted

class AccountsViewModel(application: Application) : AndroidViewModel(application) {

    val accountRepository = AccountRepository(
        AppDatabase.getDatabase(application).accountDao()
    )

    /**
     * With SharingStarted.Eagerly, collection starts as soon as the ViewModel is built and stops
     * only when viewModelScope is cancelled.
     */
    val accounts = accountRepository.allAccounts
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            listOf()
        )

    val totalBalance = accountRepository.totalBalance
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    val totalIncome = accountRepository.totalIncome
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    val totalExpense = accountRepository.totalExpense
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)
}
