package com.zendetro.ui.accounts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import com.zendetro.data.AppDatabase
import kotlinx.coroutines.flow.stateIn
import z4.a1_2

class AccountsViewModel(application: Application) : AndroidViewModel(application) {

    private val accountRepository = AccountRepository(
        AppDatabase.getDatabase(application).accountDao()
    )

    val accounts = accountRepository.allAccounts
        .stateIn(
            viewModelScope,
            a1_2(),
            listOf()
        )

    val totalBalance = accountRepository.totalBalance
        .stateIn(viewModelScope, a1_2(), 0.0)

    val totalIncome = accountRepository.totalIncome
        .stateIn(viewModelScope, a1_2(), 0.0)

    val totalExpense = accountRepository.totalExpense
        .stateIn(viewModelScope, a1_2(), 0.0)
}
