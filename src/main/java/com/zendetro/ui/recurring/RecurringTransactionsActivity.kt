package com.zendetro.ui.recurring

import android.os.Bundle
import android.widget.Toast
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

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.toolbar.setNavigationOnClickListener { finish() }

        val database = AppDatabase.getDatabase(this)
        val repository = RecurringTransactionRepository(database.recurringTransactionDao())
        val factory = RecurringViewModelFactory(repository)
        viewModel = ViewModelProvider(this, factory)[RecurringTransactionsViewModel::class.java]

        adapter = RecurringTransactionAdapter(
            onEdit = { RecurringActionHandler.edit(this, it) },
            onDelete = { RecurringActionHandler.delete(this, it) },
            onTogglePause = { RecurringActionHandler.togglePause(this, it) }
        )

        binding.rvRecurringTransactions.layoutManager = LinearLayoutManager(this)
        binding.rvRecurringTransactions.adapter = adapter

        viewModel.recurringTransactions.observe(this) { adapter.submitList(it) }
        viewModel.state.observe(this) { message ->
            message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        }
    }
}
