/*
 * Lists every transaction from the database in pages of 20, inserting a date header before the
 * first transaction of each day. Tapping a transaction opens a details sheet. A Pager over the
 * DAO's paging source feeds a flow that wraps rows as list items and adds separators.
 * collectLatest hands each PagingData to the adapter and abandons a submit still running when a
 * newer one arrives. A load-state listener on the same adapter switches the loading, error and
 * empty views from the refresh state.
 */
package com.zendetro.ui.records

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import app.accounts.ActionClickListener
import app.transactions.DateHeaderItem
import app.transactions.ListItem
import app.transactions.LoadStateAdapter
import app.transactions.TransactionItem
import app.transactions.TransactionPagingAdapter
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Transaction
import com.zendetro.databinding.FragmentRecordsBinding
import com.zendetro.ui.search.SearchActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Home tab: every transaction, newest first, under a header per day.
class RecordsFragment : Fragment() {

    lateinit var binding: FragmentRecordsBinding
    lateinit var pagingAdapter: TransactionPagingAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecordsBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the adapter passes the callback anything other than a Transaction.
        pagingAdapter = TransactionPagingAdapter { showDetails(it as Transaction) }
        binding.rvTransactions.layoutManager = LinearLayoutManager(requireContext())
        // The footer reflects append load states, so a failed later page offers retry at the
        // list's end, while a failed refresh uses the error view below.
        binding.rvTransactions.adapter = pagingAdapter.withLoadStateFooter(LoadStateAdapter { pagingAdapter.retry() })
        binding.btnRetry.setOnClickListener(ActionClickListener(7, this))
        pagingAdapter.addLoadStateListener { states ->
            val refresh = states.refresh
            // Loading shows only while the list is empty, so a refresh over existing rows keeps
            // them on screen; empty shows only after a refresh finishes with no items.
            binding.loadingState.visibility = if (refresh is LoadState.Loading && pagingAdapter.itemCount == 0) View.VISIBLE else View.GONE
            binding.errorState.visibility = if (refresh is LoadState.Error) View.VISIBLE else View.GONE
            if (refresh is LoadState.Error) binding.tvErrorMessage.text = refresh.error.localizedMessage
            binding.emptyState.visibility = if (refresh is LoadState.NotLoading && pagingAdapter.itemCount == 0) View.VISIBLE else View.GONE
        }
        val dao = AppDatabase.getDatabase(requireContext()).transactionDao()
        val dayFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val flow = Pager(PagingConfig(pageSize = 20)) { dao.getAllTransactionsPaged() }.flow.map { data ->
            data.map { TransactionItem(it) as ListItem }.insertSeparators { before, after ->
                val next = (after as? TransactionItem)?.transaction ?: return@insertSeparators null
                val day = dayFormat.format(Date(next.date))
                val previous = (before as? TransactionItem)?.transaction
                // Days are compared as formatted strings in the device time zone: transactions at
                // 09:00 and 23:30 on one day share a header, while one at 00:10 the next day
                // starts a new one.
                if (previous == null || dayFormat.format(Date(previous.date)) != day) DateHeaderItem(day) else null
            }
        }
        // Scoped to the view lifecycle, so collection stops when the view is destroyed even if the
        // fragment instance lives on.
        viewLifecycleOwner.lifecycleScope.launch { flow.collectLatest { pagingAdapter.submitData(it) } }
    }

    private fun showDetails(transaction: Transaction) = TransactionDetailsBottomSheet.show(this, transaction, 3)

    fun onSearchClicked() {
        startActivity(Intent(requireContext(), SearchActivity::class.java))
    }
}
