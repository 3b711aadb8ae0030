/*
 * Shows two text pages in a ViewPager2 with a matching TabLayout, and both read the same tabs
 * list. Position n of the pager therefore always pairs title n with text n. The inline adapter
 * inflates one item view per holder and sets the text on each bind. TabLayoutMediator then names
 * the tabs.
 */
package com.zendetro.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.zendetro.databinding.FragmentOnboardingTermsBinding
import com.zendetro.databinding.ItemTermsTabContentBinding

// Terms of use and privacy, one tab each; tapping Start on this last page accepts them.
class TermsFragment : Fragment() {

    /**
     * Pairs of tab title and body text; adding a pair adds both a page and a tab, since the item
     * count and the titles both come from this list.
     */
    private val tabs = listOf(
        "Terms of Use" to "ZendeTro is a personal record keeper. The amounts, budgets and analysis it shows come " +
            "from what you enter or allow it to detect; check them before relying on them. The app gives no " +
            "financial advice.",
        "Privacy" to "Your records, accounts and settings stay on this device. Auto-detection reads bank " +
            "notifications on the device only, and only after you grant notification access. Backups are " +
            "files you choose where to keep."
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOnboardingTermsBinding.inflate(inflater, container, false)
        binding.viewPagerTerms.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = tabs.size

            // The anonymous holder keeps no view references, so onBindViewHolder binds the item
            // view again each time to reach its text view.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    ItemTermsTabContentBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                ItemTermsTabContentBinding.bind(holder.itemView).tvTermsContent.text = tabs[position].second
            }
        }
        // attach() needs the pager's adapter already set and throws otherwise, so this must come
        // after the adapter assignment.
        TabLayoutMediator(binding.tabLayout, binding.viewPagerTerms) { tab, position ->
            tab.text = tabs[position].first
        }.attach()
        return binding.root
    }
}
