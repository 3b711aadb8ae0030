/*
 * Caches the icon, name, balance and check-mark views of one account row, found once when the row
 * is inflated. Each later bind of a recycled row can then set them directly, without searching the
 * view tree again.
 */
package app.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;
    public final TextView balance;
    public final ImageView selectedMark;

    public AccountViewHolder(View itemView) {
        super(itemView);
        this.icon = itemView.findViewById(R.id.iv_account_icon);
        this.name = itemView.findViewById(R.id.tv_account_name);
        this.balance = itemView.findViewById(R.id.tv_account_balance);
        this.selectedMark = itemView.findViewById(R.id.iv_selected);
    }
}
