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
        View viewFindViewById = view.findViewById(R.id.iv_category_icon);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.icon = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.tv_category_name);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.nameView = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.iv_selected);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.selectedIcon = (ImageView) viewFindViewById3;
    }
}
