/*
 * RecyclerView holder for one account summary row: the constructor looks up the icon and six text
 * views once, and AnalysisAdapter writes an AccountSummary into them on each bind.
 */
package app.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;

import kotlin.jvm.internal.Intrinsics;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;
    public final TextView balance;
    public final TextView income;
    public final TextView expense;
    public final TextView transferIn;
    public final TextView transferOut;

    /**
     * The view must contain every id used here. A missing one makes checkNotNullExpressionValue
     * throw NullPointerException, and a view of another class makes the cast throw
     * ClassCastException, so the row layout and these lookups must change together.
     */
    public AccountViewHolder(View view) {
        super(view);
        // Each lookup searches the inflated row's hierarchy, and the final fields keep these
        // references for every later bind of this holder.
        View findViewById = view.findViewById(R.id.iv_account_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_account_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.name = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_balance);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.balance = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_income);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.income = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tv_expense);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.expense = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tv_transfer_in);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.transferIn = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.tv_transfer_out);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.transferOut = (TextView) findViewById7;
    }
}
