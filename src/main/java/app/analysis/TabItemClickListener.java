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

    public final void onItemClick(AdapterView adapterView, View view, int i, long item) {
        AnalysisFragment fragment = this.fragment;
        if (fragment.selectedIndex == i) {
            return;
        }
        fragment.selectedIndex = i;
        FragmentAnalysisBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        View expenseContent = binding.expenseContent;
        Intrinsics.checkNotNullExpressionValue(expenseContent, "expenseContent");
        expenseContent.setVisibility(fragment.selectedIndex == 0 ? View.VISIBLE : View.GONE);
        FragmentAnalysisBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        View binding3 = binding2.incomeContent;
        Intrinsics.checkNotNullExpressionValue(binding3, "incomeContent");
        binding3.setVisibility(fragment.selectedIndex == 1 ? View.VISIBLE : View.GONE);
        FragmentAnalysisBinding binding4 = fragment.binding;
        Intrinsics.checkNotNull(binding4);
        View binding5 = binding4.accountContent;
        Intrinsics.checkNotNullExpressionValue(binding5, "accountContent");
        binding5.setVisibility(fragment.selectedIndex == 2 ? View.VISIBLE : View.GONE);
        FragmentActivity hostActivity = fragment.getActivity();
        MainActivity activity = hostActivity instanceof MainActivity ? ((MainActivity) hostActivity) : null;


        if (activity != null) {
            activity.slideBottomViewsUp();
        }
    }
}
