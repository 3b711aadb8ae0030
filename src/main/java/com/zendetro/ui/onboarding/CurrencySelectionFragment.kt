/*
 * Lists every currency and saves the tapped one as the app's currency. The adapter's click
 * callback marks the item as selected and stores it through CurrencyFormatter. A previously saved
 * choice is highlighted when the view is created.
 */
package com.zendetro.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.accounts.MultiTypeAdapter
import app.currency.CurrencyCode
import app.currency.CurrencyFormatter
import com.zendetro.databinding.FragmentOnboardingCurrencyBinding

class CurrencySelectionFragment : Fragment() {

    private var binding: FragmentOnboardingCurrencyBinding? = null
    private lateinit var currencyAdapter: MultiTypeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingCurrencyBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the top padding takes the status bar inset, so the list starts below the status
        // bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, v.paddingBottom)
            insets
        }

        // The callback refers to currencyAdapter itself. This works because the callback runs only
        // on a click, after the assignment has finished.
        currencyAdapter = MultiTypeAdapter { currency ->
            currencyAdapter.setSelectedItem(currency as CurrencyCode)
            CurrencyFormatter.setSelectedCurrency(requireContext(), currency)
        }

        binding!!.rvCurrencies.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = currencyAdapter
            setHasFixedSize(true)
        }


        // Both sorts are stable, so the second keeps name order within each group. Popular
        // currencies come first, and each group is alphabetical. For example, names B (popular), A
        // and C (popular) become B, C, A.
        val currencyList = CurrencyCode.allCurrencies
            .sortedBy { it.name }
            .sortedByDescending { it.isPopular }

        currencyAdapter.submitList(currencyList)


        // If nothing has been saved yet, the list shows no selection.
        val preSelectedExpanded = CurrencyFormatter.getSelectedCurrency(requireContext())
        preSelectedExpanded?.let {
            currencyAdapter.setSelectedItem(it)
        }
    }

}
