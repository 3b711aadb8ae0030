/*
 * Caches the icon, name text and selection-mark views of one category row in the picker list. It
 * looks them up once when the holder is created so that rebinding a recycled row avoids repeated
 * searches. A layout missing any of these ids throws here instead of later during binding.
 */
package app.transaction.input;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final ImageView icon;
    public final TextView nameView;
    public final ImageView selectedIcon;

    public CategoryViewHolder(View view) {
        super(view);
        View iconView = view.findViewById(R.id.iv_category_icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.icon = (ImageView) iconView;
        View nameText = view.findViewById(R.id.tv_category_name);
        Intrinsics.checkNotNullExpressionValue(nameText, "findViewById(...)");
        this.nameView = (TextView) nameText;
        View selectedView = view.findViewById(R.id.iv_selected);
        Intrinsics.checkNotNullExpressionValue(selectedView, "findViewById(...)");
        this.selectedIcon = (ImageView) selectedView;
    }
}
