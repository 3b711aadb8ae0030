/*
 * Holds the single text view of an item_selection row used by the frequency list.
 */
package app.recurring.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    public TextViewHolder(View view) {
        super(view);
        this.text = (TextView) view.findViewById(R.id.tv_item_text);
    }
}
