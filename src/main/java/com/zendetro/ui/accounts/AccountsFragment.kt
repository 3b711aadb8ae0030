/*
 * Lists accounts in a RecyclerView fed from AccountsViewModel. The view binding exists only
 * between onCreateView and onDestroyView. onViewCreated builds the adapter, attaches a click
 * action to the add button, and collects viewModel.accounts into an AccountListCollector for as
 * long as the view lives.
 */
package com.zendetro.ui.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.accounts.AccountListCollector
import androidx.lifecycle.lifecycleScope
import app.accounts.ActionClickListener
import app.accounts.AccountItemCallback
import app.accounts.MultiTypeAdapter
import com.zendetro.databinding.FragmentAccountsBinding
import kotlinx.coroutines.launch

class AccountsFragment : Fragment() {

    /**
     * This is non-null only while the view exists, and every binding!! in this class relies on
     * that.
     */
    @JvmField
    var binding: FragmentAccountsBinding? = null
    /**
     * viewModels() scopes the ViewModel to this fragment, so it survives configuration changes and
     * its flows keep their last values.
     */
    val viewModel: AccountsViewModel by viewModels()
    lateinit var accountAdapter: MultiTypeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding destroyed views after the view
        // is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        accountAdapter = MultiTypeAdapter(AccountItemCallback(this, 0), AccountItemCallback(this, 1))

        binding!!.rvAccounts.adapter = accountAdapter

        // Launch Add Account Bottom Sheet
        binding!!.btnAddAccount.setOnClickListener(ActionClickListener(1, this))

        // Collection uses the view lifecycle's scope, so it is cancelled in onDestroyView and the
        // collector never runs after binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.accounts.collect(AccountListCollector(2, this@AccountsFragment))
        }
    }
}
