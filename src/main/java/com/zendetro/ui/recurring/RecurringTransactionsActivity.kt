/*
 * Shows the recurring transactions in a vertical list whose data comes from the app database
 * through a DAO-backed repository and a factory-built view model. onCreate sets up edge-to-edge
 * drawing and the layout first, then the view model and the adapter, and registers the two
 * LiveData observers last, after the RecyclerView has its adapter. Item actions and the handling
 * of list and state updates each go to a RecurringActionHandler built with this activity and its
 * own integer code.
 */
package com.zendetro.ui.recurring

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.databinding.ActivityRecurringTransactionsBinding
import app.recurring.ui.RecurringActionHandler
import app.recurring.ui.RecurringTransactionAdapter
import app.recurring.ui.RecurringViewModelFactory
import app.repository.RecurringTransactionRepository

class RecurringTransactionsActivity : AppCompatActivity() {

    lateinit var binding: ActivityRecurringTransactionsBinding
    lateinit var viewModel: RecurringTransactionsViewModel
    lateinit var adapter: RecurringTransactionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        
        window.statusBarColor = getColor(R.color.primary)
        binding = ActivityRecurringTransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge drawing lets the root extend under the system bars, so it is padded by
        // their insets on all four sides; returning the insets unconsumed lets child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.toolbar.setNavigationOnClickListener { finish() }

        val database = AppDatabase.getDatabase(this)
        val repository = RecurringTransactionRepository(database.recurringTransactionDao())
        val factory = RecurringViewModelFactory(repository)
        // The factory is needed because the view model takes a repository in its constructor; the
        // provider returns the same instance across configuration changes.
        viewModel = ViewModelProvider(this, factory)[RecurringTransactionsViewModel::class.java]

        adapter = RecurringTransactionAdapter(
            RecurringActionHandler(this, 0),
            RecurringActionHandler(this, 1),
            RecurringActionHandler(this, 2)
        )

        binding.rvRecurringTransactions.layoutManager = LinearLayoutManager(this)
        binding.rvRecurringTransactions.adapter = adapter

        val showList = RecurringActionHandler(this, 3)
        viewModel.recurringTransactions.observe(this) { showList.invoke(it) }
        val showEvent = RecurringActionHandler(this, 4)
        viewModel.state.observe(this) { showEvent.invoke(it) }
    }
}
