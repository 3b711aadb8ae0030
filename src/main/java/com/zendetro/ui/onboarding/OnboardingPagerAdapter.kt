/*
 * Supplies the five onboarding pages to a ViewPager2, where page 2 swaps its fragment when
 * isSpecialCurrency changes.
 */
package com.zendetro.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

// The five onboarding pages; the third depends on whether the chosen currency supports auto-detection.
class OnboardingPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    var isSpecialCurrency = false
        set(value) {
            if (field != value) {
                field = value
                notifyItemChanged(2)
            }
        }

    override fun getItemCount() = 5

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> WelcomeFragment()
        1 -> CurrencySelectionFragment()
        2 -> if (isSpecialCurrency) AutoDetectionFragment() else NonINRInfoFragment()
        3 -> NotificationPermissionFragment()
        else -> TermsFragment()
    }

    /**
     * Page 2 reports id 5 when special, so the adapter treats it as a new item and creates a fresh
     * fragment instead of reusing the one kept under id 2.
     */
    override fun getItemId(position: Int): Long =
        if (position == 2 && isSpecialCurrency) 5L else position.toLong()

    /**
     * With isSpecialCurrency true, containsItem(5) is true and containsItem(2) is false, so the
     * stale page-2 fragment is dropped.
     */
    override fun containsItem(itemId: Long): Boolean =
        itemId == getItemId(2) || (itemId in 0L..4L && itemId != 2L)
}
