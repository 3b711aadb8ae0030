package app.budgets.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.lifecycle.e1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.security.SelectionAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zendetro.R;
import com.zendetro.data.dao.DismissCallback;
import com.zendetro.data.entity.Budget;
import com.zendetro.ui.budgets.BudgetsFragment;

import java.util.List;

import m4.l_2;

import n4.j;
import n4.r_2;

public final class BudgetClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object primary;
    public final Object secondary;

    public BudgetClickHandler(Object owner, Object item, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final BudgetViewHolder holder = (BudgetViewHolder) this.owner;
                final Budget budget = (Budget) this.item;
                final l_2 onChangeLimitClick = (l_2) this.primary;
                final l_2 onRemoveClick = (l_2) this.secondary;
                j.b(view);
                holder.getClass();
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_budget_item, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new BudgetMenuItemListener(onChangeLimitClick, budget, onRemoveClick));
                popupMenu.show();
                return;
            default:
                final BudgetsFragment fragment = (BudgetsFragment) this.owner;
                r_2 newCategory = (r_2) this.item;
                TextView tvCategory = (TextView) this.primary;
                ImageView ivCategoryIcon = (ImageView) this.secondary;
                String selectedCategory = (String) newCategory.g;
                e1_2 itemClickListener = new e1_2(newCategory, tvCategory, ivCategoryIcon);
                Context requireContext = fragment.requireContext();
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext);
                View inflate = fragment.getLayoutInflater().inflate(R.layout.bottom_sheet_category_selection, null);
                bottomSheetDialog.setContentView(inflate);
                View findViewById = inflate.findViewById(R.id.rv_categories);
                RecyclerView rvCategories = (RecyclerView) findViewById;
                fragment.requireContext();
                rvCategories.setLayoutManager(new LinearLayoutManager());
                List categories = fragment.categories;
                DismissCallback dismissCallback = new DismissCallback(10, itemClickListener, bottomSheetDialog);
                rvCategories.setAdapter(new SelectionAdapter(fragment, categories, selectedCategory, dismissCallback));
                bottomSheetDialog.show();
                return;
        }
    }
}
