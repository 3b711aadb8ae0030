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
        View viewFindViewById = view.findViewById(R.id.iv_account_icon);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.icon = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.tv_account_name);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.nameView = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.tv_account_balance);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.balanceView = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.iv_selected);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.selectedIcon = (ImageView) viewFindViewById4;
    }
}
