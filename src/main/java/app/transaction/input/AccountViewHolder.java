/*
 * Caches the four child views of one account row in the list: icon, name text, balance text and
 * selection mark. It looks them up once in the constructor so that binding a recycled row needs no
 * further findViewById calls. If the inflated layout lacks any of these ids, construction throws.
 * A view of the wrong widget type fails at the cast.
 */
package app.transaction.input;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;

import kotlin.jvm.internal.Intrinsics;

// Account row with its icon, name, balance and selection mark
public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView nameView;
    public final TextView balanceView;
    public final ImageView selectedIcon;

    public AccountViewHolder(View view) {
        super(view);
        // Each lookup is checked for null and then cast; the casts assume the layout declares
        // these ids as ImageView and TextView respectively.
        View iconView = view.findViewById(R.id.iv_account_icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.icon = (ImageView) iconView;
        View nameText = view.findViewById(R.id.tv_account_name);
        Intrinsics.checkNotNullExpressionValue(nameText, "findViewById(...)");
        this.nameView = (TextView) nameText;
        View balanceText = view.findViewById(R.id.tv_account_balance);
        Intrinsics.checkNotNullExpressionValue(balanceText, "findViewById(...)");
        this.balanceView = (TextView) balanceText;
        View selectedView = view.findViewById(R.id.iv_selected);
        Intrinsics.checkNotNullExpressionValue(selectedView, "findViewById(...)");
        this.selectedIcon = (ImageView) selectedView;
    }
}
