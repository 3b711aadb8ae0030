package app.recurring.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.f1;
import androidx.recyclerview.widget.j2_2;

import com.zendetro.R;
import com.zendetro.ui.recurring.AddRecurringTransactionActivity;

import app.ui.ItemClickListener;

import coroutines.FrequencySelectionCallback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists (code, label) pairs; only the label is shown.
 */
public final class SelectionAdapter extends f1 {
    public final AddRecurringTransactionActivity activity;
    public final List items;
    public final FrequencySelectionCallback callback;

    public SelectionAdapter(AddRecurringTransactionActivity activity, List list, FrequencySelectionCallback frequencySelectionCallback) {
        super();
        this.activity = activity;
        this.items = list;
        this.callback = frequencySelectionCallback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(j2_2 viewHolder, int i) {
        TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(textViewHolder, "holder");
        y3.g_2 item = (y3.g_2) this.items.get(i);
        String code = (String) item.g;
        String label = (String) item.h;
        textViewHolder.text.setText(label);
        textViewHolder.itemView.setOnClickListener(new ItemClickListener(this, code, label, 1));
    }

    @Override
    public final j2_2 onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = this.activity.getLayoutInflater().inflate(R.layout.item_selection, parent, false);
        Intrinsics.checkNotNull(view);
        return new TextViewHolder(view);
    }
}
