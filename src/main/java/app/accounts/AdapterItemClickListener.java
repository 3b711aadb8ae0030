package app.accounts;

import android.view.View;

import kotlin.jvm.functions.Function1;

// A click on a MultiTypeAdapter row: kind 0 hands the item to the adapter's listener, kind 1 to its second callback.
public final class AdapterItemClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final Object item;
    public final int kind;

    public AdapterItemClickListener(MultiTypeAdapter adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Function1 callback = this.kind == 0 ? this.adapter.listener : (Function1) this.adapter.selectedItem;
        callback.invoke(this.item);
    }
}
