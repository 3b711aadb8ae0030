/*
 * Holds the four views of one account row in a selection list: the icon, name, balance and the
 * selected marker. The constructor looks each view up once, so binding code can use the fields
 * without searching the row layout again.
 */
package app.recurring.ui;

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
    public final ImageView selected;

    public AccountViewHolder(View view) {
        super(view);
        // Each lookup is checked as soon as it is made, so a row layout without one of these ids
        // fails with a null-pointer error here, when the holder is built. It does not fail later
        // when the field is first used.
        View findViewById = view.findViewById(R.id.iv_account_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_account_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.name = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_account_balance);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.balance = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.iv_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.selected = (ImageView) findViewById4;
    }
}
