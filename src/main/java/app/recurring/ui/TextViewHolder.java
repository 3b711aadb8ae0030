package app.recurring.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.j2_2;

import com.zendetro.R;

public final class TextViewHolder extends j2_2 {
    public final TextView text;

    public TextViewHolder(View view) {
        super(view);
        this.text = (TextView) view.findViewById(R.id.tv_item_text);
    }
}
