/*
 * Click handler shared by the analysis screen's controls, with action choosing the behaviour.
 * Actions 0 and 1 move the fragment's shared calendar one period back or forward and then refresh;
 * 2 and 3 show only expense or only income transactions; any other value shows them all. It reads
 * and mutates AnalysisFragment state directly, so it acts on the period type and transaction list
 * the fragment holds at click time.
 */
package app.analysis;

import android.view.View;

import com.zendetro.data.entity.Transaction;
import com.zendetro.ui.analysis.AnalysisFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AnalysisClickListener implements View.OnClickListener {
    public final int action;
    public final AnalysisFragment fragment;

    public AnalysisClickListener(AnalysisFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String periodType;
        switch (action) {
            case 0:
                periodType = fragment.periodType;
                Calendar calendar = fragment.calendar;
                // Calendar.add changes the date in place and carries into larger fields, so going
                // back one month from 31 March gives the last day of February. An unrecognised
                // period type leaves the date unchanged but still refreshes.
                switch (periodType) {
                    case "daily" -> {
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                    }
                    case "weekly" -> {
                        calendar.add(Calendar.WEEK_OF_YEAR, -1);
                    }
                    case "monthly" -> {
                        calendar.add(Calendar.MONTH, -1);
                    }
                }
                // Both calls follow the calendar change so that the label and observeTransactions
                // read the new date; skipping either one leaves that part on the old period.
                fragment.updatePeriodLabel();
                fragment.observeTransactions();
                return;
            case 1:
                periodType = fragment.periodType;
                Calendar calendar2 = fragment.calendar;
                switch (periodType) {
                    case "daily" -> {
                        calendar2.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    case "weekly" -> {
                        calendar2.add(Calendar.WEEK_OF_YEAR, 1);
                    }
                    case "monthly" -> {
                        calendar2.add(Calendar.MONTH, 1);
                    }
                }
                fragment.updatePeriodLabel();
                fragment.observeTransactions();
                return;
            case 2:
                // Builds a new list, leaving currentTransactions untouched, holding only
                // transactions whose type equals "EXPENSE" exactly; other letter cases do not
                // match.
                Iterable iterable = fragment.currentTransactions;
                Collection destination = new ArrayList();
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (Intrinsics.areEqual(((Transaction)item).getType(), "EXPENSE")) {
                        destination.add(item);
                    }
                }
                fragment.showTransactionsSheet(((List)destination), "Expense Transactions");
                return;
            case 3:
                Iterable iterable2 = fragment.currentTransactions;
                Collection destination2 = new ArrayList();
                Iterator iterator2 = iterable2.iterator();
                while (iterator2.hasNext()) {
                    Object item2 = iterator2.next();
                    if (Intrinsics.areEqual(((Transaction)item2).getType(), "INCOME")) {
                        destination2.add(item2);
                    }
                }
                fragment.showTransactionsSheet(((List)destination2), "Income Transactions");
                return;
            default:
                // Passes the fragment's own list, not a filtered copy, for any action outside 0 to
                // 3.
                fragment.showTransactionsSheet(fragment.currentTransactions, "All Transactions");
        }
    }
}
