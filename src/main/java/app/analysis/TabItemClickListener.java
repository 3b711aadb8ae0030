/*
 * Handles item clicks on the analysis screen's tab selector. A newly chosen position is stored on
 * the fragment, and exactly one of the expense, income and account panels is shown for positions
 * 0, 1 and 2. A MainActivity host is then asked to slide its bottom views up.
 */
package app.analysis;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.zendetro.MainActivity;
import com.zendetro.databinding.FragmentAnalysisBinding;
import com.zendetro.ui.analysis.AnalysisFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TabItemClickListener implements AdapterView.OnItemClickListener {
    public final AnalysisFragment fragment;

    public TabItemClickListener(AnalysisFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        AnalysisFragment fragment = this.fragment;
        // Clicking the position that is already selected does nothing, so the panels and bottom
        // views are left as they are.
        if (fragment.selectedIndex == position) {
            return;
        }
        fragment.selectedIndex = position;
        FragmentAnalysisBinding binding = fragment.binding;
        // Throws NullPointerException if the fragment's binding is null at click time.
        Intrinsics.checkNotNull(binding);
        View expenseContent = binding.expenseContent;
        Intrinsics.checkNotNullExpressionValue(expenseContent, "expenseContent");
        expenseContent.setVisibility(fragment.selectedIndex == 0 ? View.VISIBLE : View.GONE);
        FragmentAnalysisBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        View incomeContent = binding2.incomeContent;
        Intrinsics.checkNotNullExpressionValue(incomeContent, "incomeContent");
        incomeContent.setVisibility(fragment.selectedIndex == 1 ? View.VISIBLE : View.GONE);
        FragmentAnalysisBinding binding4 = fragment.binding;
        Intrinsics.checkNotNull(binding4);
        View accountContent = binding4.accountContent;
        Intrinsics.checkNotNullExpressionValue(accountContent, "accountContent");
        // A position above 2 leaves all three panels GONE.
        accountContent.setVisibility(fragment.selectedIndex == 2 ? View.VISIBLE : View.GONE);
        FragmentActivity hostActivity = fragment.getActivity();
        // Any other host activity, or no activity at all, skips the slide.
        MainActivity activity = hostActivity instanceof MainActivity ? ((MainActivity) hostActivity) : null;


        if (activity != null) {
            activity.slideBottomViewsUp();
        }
    }
}
