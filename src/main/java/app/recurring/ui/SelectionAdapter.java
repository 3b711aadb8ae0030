/*
 * RecyclerView adapter that lists (code, label) pairs for the frequency bottom sheet. It creates
 * each row from item_selection, shows the label, and gives the row a click listener built from the
 * adapter, the code and the label. The list is read by position and not copied, so its size must
 * not change while it is shown.
 */
package app.recurring.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;
import com.zendetro.ui.recurring.AddRecurringTransactionActivity;

import app.ui.ItemClickListener;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists (code, label) pairs; only the label is shown.
 */
public final class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AddRecurringTransactionActivity activity;
    public final List items;
    public final FrequencySelectionCallback callback;

    public SelectionAdapter(AddRecurringTransactionActivity activity, List items, FrequencySelectionCallback callback) {
        super();
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder is cast without a type check, which works because onCreateViewHolder only
        // ever returns TextViewHolder.
        TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(textViewHolder, "holder");
        // Items must be Pairs of two Strings. The first is the code and the second the label; any
        // other shape throws a ClassCastException here.
        Pair item = (Pair) this.items.get(position);
        String code = (String) item.getFirst();
        String label = (String) item.getSecond();
        textViewHolder.text.setText(label);
        textViewHolder.itemView.setOnClickListener(new ItemClickListener(this, code, label, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        // Passing parent still lets the row's layout parameters be resolved against it.
        View view = this.activity.getLayoutInflater().inflate(R.layout.item_selection, parent, false);
        Intrinsics.checkNotNull(view);
        return new TextViewHolder(view);
    }
}
