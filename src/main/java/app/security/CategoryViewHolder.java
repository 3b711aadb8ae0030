/*
 * Caches the icon, name and check-mark views of one category row, looked up once at inflation so
 * the adapter can bind each recycled row without new view lookups.
 */
package app.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;
    public final ImageView selectedMark;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        this.icon = itemView.findViewById(R.id.iv_category_icon);
        this.name = itemView.findViewById(R.id.tv_category_name);
        this.selectedMark = itemView.findViewById(R.id.iv_selected);
    }
}
