/*
 * Keeps the current page of a five-page intro and rewrites the dialog's views to match whenever
 * setPage runs.
 */
package app.pager;

import android.view.View;
import android.widget.TextView;

import com.zendetro.R;

// Pages of the first-run "learn the basics" dialog (dialog_learn_basics); its prev button is ActionClickListener case 3.
public final class PageController {
    /**
     * Each row holds the section name, subtitle and description, read by setPage at indexes 0, 1
     * and 2.
     */
    public static final String[][] PAGES = {
        {"Records", "Your money at a glance", "Add income, expenses and transfers with the + button and see this month's totals on the main screen."},
        {"History", "Every transaction", "Browse, search and filter all your past transactions by date, type and category."},
        {"Analysis", "Where your money goes", "See your spending and income by category for any period."},
        {"Budgets", "Spend with a plan", "Set a monthly limit for a category and follow how much of it is left."},
        {"Accounts", "All your balances", "Keep cash, bank and card accounts apart; each keeps its own balance."}
    };

    public final View root;
    /**
     * Starts at 0, but the views are not filled until setPage is first called.
     */
    public int currentPage;

    public PageController(View root) {
        this.root = root;
    }

    public boolean isLastPage() {
        return currentPage == PAGES.length - 1;
    }

    /**
     * page must lie between 0 and 4. Page 2 shows "3 / 5" and Next, page 4 shows Got it, and any
     * other value throws ArrayIndexOutOfBoundsException.
     */
    public void setPage(int page) {
        currentPage = page;
        ((TextView) root.findViewById(R.id.tv_section_name)).setText(PAGES[page][0]);
        ((TextView) root.findViewById(R.id.tv_subtitle)).setText(PAGES[page][1]);
        ((TextView) root.findViewById(R.id.tv_description)).setText(PAGES[page][2]);
        ((TextView) root.findViewById(R.id.tv_page_indicator)).setText((page + 1) + " / " + PAGES.length);
        ((TextView) root.findViewById(R.id.tv_ok)).setText(isLastPage() ? "Got it" : "Next");
        // INVISIBLE rather than GONE keeps the prev button's space, so the layout does not shift
        // on the first page.
        root.findViewById(R.id.btn_prev).setVisibility(page > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
