/*
 * Turns a text query into transaction search results, switching to a new repository search
 * whenever the query changes and tracking whether a non-blank query is active.
 */
package com.zendetro.ui.search

import android.app.Application
import app.repository.TransactionRepository
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.zendetro.data.AppDatabase

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val query = MutableLiveData("")

    // Runs once during construction with the initial empty query
    val results = query.switchMap { text ->
        if (text.isBlank()) null else transactionRepository.search(text)
    }
    @JvmField
    val searching = MutableLiveData(false)
    val isSearching: LiveData<Boolean> = searching

    val transactionRepository: TransactionRepository

    init {
        val database = AppDatabase.getDatabase(application)
        transactionRepository = TransactionRepository(database.transactionDao())
    }

    /**
     * searching is updated before query, so its observers see the flag change first; blank or
     * whitespace-only input sets it false and makes results drop its source.
     */
    fun setQuery(value: String) {
        searching.value = !value.isBlank()
        query.value = value
    }
}
