package com.zendetro.ui.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendetro.data.AppDatabase
import com.zendetro.databinding.ActivitySearchBinding
import kotlinx.coroutines.launch
import app.repository.AccountRepository
import app.repository.TransactionRepository
import search.ExportRecordsState
import search.SearchCallback
import search.SearchTextWatcher

class SearchActivity : AppCompatActivity() {

    lateinit var binding: ActivitySearchBinding
    lateinit var searchAdapter: ExportRecordsState
    lateinit var categoryDao: AccountRepository
    lateinit var recentSearchDao: TransactionRepository

    val viewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val database = AppDatabase.getDatabase(this)
        recentSearchDao = TransactionRepository(database.transactionDao())
        categoryDao = AccountRepository(database.accountDao())

        setupSearchInput()
        setupRecyclerView()
        observeState()
        lifecycleScope.launch {
            loadTransactions()
        }
    }

    private fun setupSearchInput() {
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this))

        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                binding.etSearch.clearFocus()
                true
            } else {
                false
            }
        }

        binding.btnClear.setOnClickListener { binding.etSearch.text.clear() }
        binding.etSearch.requestFocus()
    }

    private fun setupRecyclerView() {
        searchAdapter = ExportRecordsState(SearchCallback(this, 2))
        binding.rvSearchResults.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResults.adapter = searchAdapter
    }

    private fun observeState() {
        viewModel.results.observe(this, SearchCallback(this, 0))
        viewModel.isSearching.observe(this, SearchCallback(this, 1))
    }

    private suspend fun loadTransactions() {
        categoryDao.allAccounts.collect { categories ->
            searchAdapter.updateCategories(categories)
        }
    }
}
