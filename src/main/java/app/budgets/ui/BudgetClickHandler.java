/*
 * Handles clicks for two separate spots, chosen by kind: kind 0 opens the popup menu on a budget
 * row, and any other kind opens a bottom sheet for picking a category in the budgets fragment. The
 * four generic fields hold different objects in each branch and are cast back in onClick, so a
 * caller must pass them in the order the chosen branch expects, or the casts throw when clicked.
 */
package app.budgets.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.security.SelectionAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zendetro.R;
import com.zendetro.data.dao.DismissCallback;
import com.zendetro.data.entity.Budget;
import com.zendetro.ui.budgets.BudgetsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.util.AppUtils;

public final class BudgetClickHandler implements View.OnClickListener {
    /**
     * 0 selects the budget row menu; every other value takes the category-picker branch.
     */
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
                final Function1 onChangeLimitClick = (Function1) this.primary;
                final Function1 onRemoveClick = (Function1) this.secondary;
                Intrinsics.checkNotNull(view);
                holder.getClass();
                // The menu is anchored on the clicked view, the row's menu button, so it opens
                // next to that button.
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_budget_item, popupMenu.getMenu());
                // The listener receives both callbacks and the budget captured at bind time, so
                // whichever entry is picked acts on this row's budget.
                popupMenu.setOnMenuItemClickListener(new BudgetMenuItemListener(onChangeLimitClick, budget, onRemoveClick));
                popupMenu.show();
                return;
            default:
                final BudgetsFragment fragment = (BudgetsFragment) this.owner;
                final Ref.ObjectRef newCategory = (Ref.ObjectRef) this.item;
                final TextView tvCategory = (TextView) this.primary;
                final ImageView ivCategoryIcon = (ImageView) this.secondary;
                // Read as the sheet opens so the list can show the category chosen so far; later
                // picks update newCategory, not this local.
                String selectedCategory = (String) newCategory.element;
                // Writes the picked category back into the shared Ref, so the fragment code
                // holding that Ref sees it after the sheet closes, and updates the label and icon
                // to match.
                Function1<String, Unit> itemClickListener = new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String category) {
                        newCategory.element = category;
                        tvCategory.setText(category);
                        ivCategoryIcon.setImageResource(AppUtils.categoryIcon(category));
                        return Unit.INSTANCE;
                    }
                };
                Context context = fragment.requireContext();
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                // Inflated with no parent because the dialog supplies the container through
                // setContentView.
                View sheet = fragment.getLayoutInflater().inflate(R.layout.bottom_sheet_category_selection, null);
                bottomSheetDialog.setContentView(sheet);
                View categoriesView = sheet.findViewById(R.id.rv_categories);
                RecyclerView rvCategories = (RecyclerView) categoriesView;
                rvCategories.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                List categories = fragment.categories;
                // Bundles the item listener with the dialog, so a selection can both report the
                // category and close the sheet.
                DismissCallback dismissCallback = new DismissCallback(10, itemClickListener, bottomSheetDialog);
                rvCategories.setAdapter(new SelectionAdapter(fragment, categories, selectedCategory, dismissCallback));
                bottomSheetDialog.show();
                return;
        }
    }
}
