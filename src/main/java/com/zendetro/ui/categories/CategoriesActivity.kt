/*
 * Shows the expense and income category lists under two tabs that switch between two content
 * views. onCreate sets both adapters, builds the tabs, then starts two lifecycle-scoped
 * coroutines. Each coroutine collects one repository flow and submits every emission to its
 * adapter. Both the tab listener and the first display go through showTab.
 */
package com.zendetro.ui.categories

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.accounts.ActionClickListener
import app.analysis.AnalysisAdapter
import app.repository.CategoryRepository
import com.google.android.material.tabs.TabLayout
import com.zendetro.data.AppDatabase
import com.zendetro.databinding.ActivityCategoriesBinding
import kotlinx.coroutines.launch

// Manage categories: the expense and income categories, one tab each.
class CategoriesActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ActivityCategoriesBinding
    val expenseAdapter = AnalysisAdapter(2)
    val incomeAdapter = AnalysisAdapter(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoriesBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(2, this))

        binding.expenseCategoriesList.adapter = expenseAdapter
        binding.incomeCategoriesList.adapter = incomeAdapter

        val tabs = binding.tabLayout
        tabs.addTab(tabs.newTab().setText("Expense"))
        tabs.addTab(tabs.newTab().setText("Income"))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Called directly because the first addTab already selected tab 0 before the listener was
        // attached, so the listener never fires for it; without this, both content views would
        // keep their layout visibility.
        showTab(DEFAULT_INDEX)

        val repository = CategoryRepository(AppDatabase.getDatabase(this).categoryDao())
        // collect suspends for as long as its flow runs, so each flow needs its own launch;
        // lifecycleScope cancels both when the activity is destroyed.
        lifecycleScope.launch { repository.expenseCategories.collect { expenseAdapter.submitList(it) } }
        lifecycleScope.launch { repository.incomeCategories.collect { incomeAdapter.submitList(it) } }
    }

    private fun showTab(position: Int) {
        binding.expenseContent.visibility = if (position == 0) View.VISIBLE else View.GONE
        // Only positions 0 and 1 show a view; any other position hides both.
        binding.incomeContent.visibility = if (position == 1) View.VISIBLE else View.GONE
    }
}
