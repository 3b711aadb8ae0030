package app.budgets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;

import n4.j;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;
    public final ImageView selectedIcon;

    public CategoryViewHolder(View view) {
        super(view);
        View iconView = view.findViewById(R.id.iv_category_icon);
        j.d(iconView, "findViewById(...)");
        this.icon = (ImageView) iconView;
        View nameView = view.findViewById(R.id.tv_category_name);
        j.d(nameView, "findViewById(...)");
        this.name = (TextView) nameView;
        View selectedView = view.findViewById(R.id.iv_selected);
        j.d(selectedView, "findViewById(...)");
        this.selectedIcon = (ImageView) selectedView;
    }
}
