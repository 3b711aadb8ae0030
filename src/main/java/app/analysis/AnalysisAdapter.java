/*
 * RecyclerView list adapter that renders one of three row kinds, fixed per instance by the
 * viewType field: account summaries (0), per-category analysis rows (1) and plain categories (any
 * other value). onCreateViewHolder inflates the layout and holder for that kind. onBindViewHolder
 * casts the holder and the item from getItem to the matching types, so every item submitted to an
 * instance must be of the kind its viewType expects. Amounts are formatted through
 * CurrencyFormatter with the row's context, and ListAdapter holds and diffs the item list.
 */
package app.analysis;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.ItemDiffCallback;
import app.currency.CurrencyFormatter;
import app.security.CategoryViewHolder;
import app.util.AppUtils;

import com.zendetro.R;
import com.zendetro.data.entity.Category;

import kotlin.jvm.internal.Intrinsics;

public final class AnalysisAdapter extends ListAdapter {
    /**
     * Set once at construction and read on every create and bind. This field, not the itemViewType
     * argument, picks the layout, so one instance never mixes row kinds.
     */
    public final int viewType;

    /**
     * Builds an account-summary adapter: the supplied differ config is used as given and viewType
     * is fixed at 0.
     */
    public AnalysisAdapter(AsyncDifferConfig asyncDifferConfig) {
        super(asyncDifferConfig);
        this.viewType = 0;
    }

    public AnalysisAdapter(int viewType) {
        // The diff callback depends on the row kind: viewType 2 builds ItemDiffCallback(4) and
        // every other value builds ItemDiffCallback(2). Java requires the argument to be computed
        // before super runs, so the choice is an inline conditional.
        super(viewType == 2 ? new ItemDiffCallback(4) : new ItemDiffCallback(2));
        this.viewType = viewType;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the adapter's fixed kind; a holder that onCreateViewHolder created for the
        // same instance has the type each branch casts to.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "holder");
                Object item = getItem(position);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                AccountViewHolder accountHolder = (AccountViewHolder) holder;
                AccountSummary summary = (AccountSummary) item;
                Context context = accountHolder.itemView.getContext();
                // Balance is shown with decimals. Income and expense get fixed "+" and "-"
                // prefixes that do not depend on the value's sign, and both transfer amounts are
                // shown as whole numbers after a down or up arrow.
                accountHolder.icon.setImageResource(summary.iconResId);
                accountHolder.name.setText(summary.accountName);
                // The context comes from the row's itemView; checkNotNull throws here rather than
                // pass null to the formatter.
                Intrinsics.checkNotNull(context);
                accountHolder.balance.setText(CurrencyFormatter.formatWithDecimals(context, summary.balance));
                accountHolder.income.setText(CurrencyFormatter.formatWithPrefix(context, summary.income, "+"));
                accountHolder.expense.setText(CurrencyFormatter.formatWithPrefix(context, summary.expense, "-"));
                accountHolder.transferIn.setText("↓" + CurrencyFormatter.formatWhole(context, summary.transferIn));
                accountHolder.transferOut.setText("↑" + CurrencyFormatter.formatWhole(context, summary.transferOut));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(holder, "holder");
                CategoryAnalysisViewHolder analysisHolder = (CategoryAnalysisViewHolder) holder;
                Object analysisItem = getItem(position);
                Intrinsics.checkNotNullExpressionValue(analysisItem, "getItem(...)");
                CategoryAnalysis analysis = (CategoryAnalysis) analysisItem;
                analysisHolder.name.setText(analysis.categoryName);
                Context analysisContext = analysisHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(analysisContext, "getContext(...)");
                analysisHolder.amount.setText(CurrencyFormatter.formatWithDecimals(analysisContext, analysis.amount));
                // String.format uses the default locale and one decimal, so 12.345f prints as
                // 12.3%, or 12,3% where a comma is the decimal mark.
                analysisHolder.percentage.setText(String.format("%.1f", analysis.percentage) + "%");
                analysisHolder.count.setText(analysis.transactionCount + " transactions");
                // The icon is derived from the category name through AppUtils.categoryIcon, not
                // from a stored icon name, and is tinted with the analysis colour.
                analysisHolder.icon.setImageResource(AppUtils.categoryIcon(analysis.categoryName));
                analysisHolder.icon.setColorFilter(analysis.color);
                // The cast truncates, so a percentage of 12.9 sets progress 12 while the label
                // still shows 12.9%.
                analysisHolder.progressBar.setProgress((int) analysis.percentage);
                analysisHolder.progressBar.setIndicatorColor(analysis.color);
                // The track uses the indicator's RGB with its alpha scaled to 20 percent: an
                // opaque colour (alpha 255) gives 255 * 0.2 = 51 after the int cast.
                analysisHolder.progressBar.setTrackColor(Color.argb((int) (((float) Color.alpha(analysis.color)) * 0.2F), Color.red(analysis.color), Color.green(analysis.color), Color.blue(analysis.color)));
                // The amount colour is the income or expense colour resource, chosen by isIncome
                // and resolved through the row's context.
                analysisHolder.amount.setTextColor(analysisHolder.itemView.getContext().getColor(analysis.isIncome ? R.color.income : R.color.expense));
                return;
            default:
                Intrinsics.checkNotNullParameter(holder, "holder");
                CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
                Category category = (Category) getItem(position);
                categoryHolder.name.setText(category.getName());
                ImageView icon = categoryHolder.icon;
                String iconName = category.getIconName();
                // A null icon name throws NullPointerException here, before the switch is reached.
                Intrinsics.checkNotNullParameter(iconName, "iconName");
                int iconRes;
                // Maps each listed icon name to the drawable resource with the same name.
                switch (iconName) {
                    case "ic_category_selling":
                        iconRes = R.drawable.ic_category_selling;
                        break;
                    case "ic_category_dividends":
                        iconRes = R.drawable.ic_category_dividends;
                        break;
                    case "ic_category_royalties":
                        iconRes = R.drawable.ic_category_royalties;
                        break;
                    case "ic_category_business":
                        iconRes = R.drawable.ic_category_business;
                        break;
                    case "ic_category_car":
                        iconRes = R.drawable.ic_category_car;
                        break;
                    case "ic_category_gym":
                        iconRes = R.drawable.ic_category_gym;
                        break;
                    case "ic_category_tax":
                        iconRes = R.drawable.ic_category_tax;
                        break;
                    case "ic_category_pension":
                        iconRes = R.drawable.ic_category_pension;
                        break;
                    case "ic_category_freelance":
                        iconRes = R.drawable.ic_category_freelance;
                        break;
                    case "ic_category_shopping":
                        iconRes = R.drawable.ic_category_shopping;
                        break;
                    case "ic_category_commission":
                        iconRes = R.drawable.ic_category_commission;
                        break;
                    case "ic_category_entertainment":
                        iconRes = R.drawable.ic_category_entertainment;
                        break;
                    case "ic_category_bills":
                        iconRes = R.drawable.ic_category_bills;
                        break;
                    case "ic_category_bonus":
                        iconRes = R.drawable.ic_category_bonus;
                        break;
                    case "ic_category_movie":
                        iconRes = R.drawable.ic_category_movie;
                        break;
                    case "ic_category_other":
                        iconRes = R.drawable.ic_category_other;
                        break;
                    case "ic_category_phone":
                        iconRes = R.drawable.ic_category_phone;
                        break;
                    case "ic_category_study":
                        iconRes = R.drawable.ic_category_study;
                        break;
                    case "ic_category_food":
                        iconRes = R.drawable.ic_category_food;
                        break;
                    case "ic_category_gift":
                        iconRes = R.drawable.ic_category_gift;
                        break;
                    case "ic_category_play":
                        iconRes = R.drawable.ic_category_play;
                        break;
                    case "ic_category_rent":
                        iconRes = R.drawable.ic_category_rent;
                        break;
                    case "ic_category_interest":
                        iconRes = R.drawable.ic_category_interest;
                        break;
                    case "ic_category_awards":
                        iconRes = R.drawable.ic_category_awards;
                        break;
                    case "ic_category_cloths":
                        iconRes = R.drawable.ic_category_cloths;
                        break;
                    case "ic_category_grants":
                        iconRes = R.drawable.ic_category_grants;
                        break;
                    case "ic_category_health":
                        iconRes = R.drawable.ic_category_health;
                        break;
                    case "ic_category_invest":
                        iconRes = R.drawable.ic_category_invest;
                        break;
                    case "ic_category_transport":
                        iconRes = R.drawable.ic_category_transport;
                        break;
                    case "ic_category_refund":
                        iconRes = R.drawable.ic_category_refund;
                        break;
                    case "ic_category_rental":
                        iconRes = R.drawable.ic_category_rental;
                        break;
                    case "ic_category_salary":
                        iconRes = R.drawable.ic_category_salary;
                        break;
                    case "ic_category_social":
                        iconRes = R.drawable.ic_category_social;
                        break;
                    case "ic_category_incentives":
                        iconRes = R.drawable.ic_category_incentives;
                        break;
                    case "ic_category_sidehustle":
                        iconRes = R.drawable.ic_category_sidehustle;
                        break;
                    default:
                        // Fallback for names not listed above, so a category with an unrecognised
                        // icon name still shows an image.
                        iconRes = R.drawable.ic_category;
                        break;
                }
                icon.setImageResource(iconRes);
                return;
        }
    }

    /**
     * The layout depends only on this.viewType, so itemViewType goes unused. The parent's context
     * is used for inflation, and attachToRoot is false because RecyclerView attaches the row
     * itself.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View accountView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_summary, parent, false);
                Intrinsics.checkNotNull(accountView);
                return new AccountViewHolder(accountView);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View analysisView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_analysis, parent, false);
                Intrinsics.checkNotNull(analysisView);
                return new CategoryAnalysisViewHolder(analysisView);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Any viewType other than 0 or 1 lands here, so an adapter built with 2, or with
                // any other value, shows plain category rows.
                View categoryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
                Intrinsics.checkNotNull(categoryView);
                return new CategoryViewHolder(categoryView);
        }
    }
}
