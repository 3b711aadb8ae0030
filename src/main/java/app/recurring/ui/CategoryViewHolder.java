/*
 * Holds the views of one category row: the icon, the name and the selected marker. They are looked
 * up once when the holder is created, and each lookup is null-checked so a layout without one of
 * these ids fails at that point.
 */
package app.recurring.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;
    public final ImageView selected;

    public CategoryViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.iv_category_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_category_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.name = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.iv_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.selected = (ImageView) findViewById3;
    }
}
