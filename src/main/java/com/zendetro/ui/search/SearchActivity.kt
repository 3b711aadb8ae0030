/*
 * Runs a live search over transactions: typing goes through SearchTextWatcher, results and the
 * searching flag come from SearchViewModel as LiveData, and a RecyclerView shows the matches.
 * Repositories are built from the app database in onCreate, and the account list is collected in
 * the activity's lifecycle scope so the adapter can refresh account icons. Results, the busy flag
 * and item clicks are handled by SearchCallback instances told apart by an integer code.
 */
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

class SearchActivity : AppCompatActivity() {

    lateinit var binding: ActivitySearchBinding
    lateinit var searchAdapter: SearchResultsAdapter
    lateinit var accountRepository: AccountRepository
    lateinit var transactionRepository: TransactionRepository

    val viewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val database = AppDatabase.getDatabase(this)
        transactionRepository = TransactionRepository(database.transactionDao())
        accountRepository = AccountRepository(database.accountDao())

        setupSearchInput()
        setupRecyclerView()
        observeState()
        // Launched after setupRecyclerView, so searchAdapter is initialised before the first
        // account list arrives; collect keeps running until the flow ends or the scope is
        // cancelled on destroy.
        lifecycleScope.launch {
            loadAccountIcons()
        }
    }

    private fun setupSearchInput() {
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this))

        // event is null for plain IME actions, hence the safe call; Search or Enter drops focus
        // and is reported as handled, any other action falls through to default handling.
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
        searchAdapter = SearchResultsAdapter(SearchCallback(this, 2))
        binding.rvSearchResults.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResults.adapter = searchAdapter
    }

    private fun observeState() {
        viewModel.results.observe(this, SearchCallback(this, 0))
        viewModel.isSearching.observe(this, SearchCallback(this, 1))
    }

    private suspend fun loadAccountIcons() {
        accountRepository.allAccounts.collect { accounts ->
            searchAdapter.updateAccountIcons(accounts)
        }
    }
}
