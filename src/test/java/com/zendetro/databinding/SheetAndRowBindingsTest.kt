/*
 * Inflates each generated view binding with the app's theme, then checks that the binding's field
 * is the very view found by id under its root.
 */
package com.zendetro.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.zendetro.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sheet and row bindings hand their caller the inflated root and the views they found. */
@RunWith(RobolectricTestRunner::class)
class SheetAndRowBindingsTest {
    /**
     * The wrapper gives inflation the app's theme so themed attributes in these layouts resolve.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ZendeTro))

    @Test
    fun bindingsExposeTheInflatedViews() {
        // assertSame checks identity, so a separate equal view would not pass.
        BottomSheetAddBudgetBinding.inflate(inflater).let { assertSame(it.root.findViewById(R.id.et_limit), it.etLimit) }
        BottomSheetAddCategoryBinding.inflate(inflater).let { assertSame(it.root.findViewById(R.id.rv_icons), it.rvIcons) }
        BottomSheetCategorySelectionBinding.inflate(inflater).let { assertSame(it.root.findViewById(R.id.rv_categories), it.rvCategories) }
        BottomSheetFrequencySelectionBinding.inflate(inflater).let { assertSame(it.root.findViewById(R.id.rv_frequencies), it.rvFrequencies) }
        ItemAccountSelectionBinding.inflate(inflater).let { assertSame(it.root.findViewById(R.id.tv_account_name), it.tvAccountName) }
        ItemAccountSummaryBinding.inflate(inflater).let { assertSame(it.root.findViewById(R.id.tv_balance), it.tvBalance) }
        ItemBudgetBinding.inflate(inflater).let { assertSame(it.root.findViewById(R.id.progress_budget), it.progressBudget) }
    }
}
