package com.zendetro.ui.accounts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.accounts.MultiTypeAdapter
import com.zendetro.databinding.FragmentAccountsBinding
import kotlinx.coroutines.launch

class AccountsFragment : Fragment() {

    private var binding: FragmentAccountsBinding? = null
    private val viewModel: AccountsViewModel by viewModels()
    private lateinit var accountAdapter: MultiTypeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        accountAdapter = MultiTypeAdapter(
            // Opens the detail screen of the tapped account
            { account ->
                val intent = Intent(requireContext(), AccountDetailActivity::class.java)
                intent.putExtra("ACCOUNT_ID", account.id)
                intent.putExtra("ACCOUNT_NAME", account.name)
                startActivity(intent)
            },

            // Opens the edit sheet filled with the tapped account
            { account ->
                val editSheet = AddAccountBottomSheet().apply {
                    isEditMode = true
                    accountId = account.id
                    accountName = account.name
                    initialAmount = account.initialAmount
                    accountIcon = account.icon
                    accountColor = account.color
                }
                editSheet.show(parentFragmentManager, "EditAccountSheet")
            }
        )

        binding!!.rvAccounts.adapter = accountAdapter

        // Launch Add Account Bottom Sheet
        binding!!.btnAddAccount.setOnClickListener {
            val addSheet = AddAccountBottomSheet()
            addSheet.show(parentFragmentManager, "AddAccountSheet")
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.accounts.collect { combinedList ->
                accountAdapter.submitList(combinedList)
            }
        }
    }
}
