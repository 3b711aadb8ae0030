/*
 * Passes a clicked row's item to its adapter's callback; kind decides which adapter type to cast
 * to.
 */
package app.security;

import android.view.View;

import app.transactions.TransactionPagingAdapter;

// Row clicks of several lists; kind selects the list.
public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final Object adapter;
    public final Object item;

    public ItemClickListener(int kind, Object adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 1, 3, 9, 10, 14 and 15 go to a SelectionAdapter's onSelect, 7 to a
        // TransactionPagingAdapter's onClick; any other kind ignores the click, and a kind paired
        // with the wrong adapter fails the cast.
        switch (this.kind) {
            case 0:
            case 1:
            case 3:
            case 9:
            case 10:
            case 14:
            case 15:
                ((SelectionAdapter) this.adapter).onSelect.invoke(this.item);
                return;
            case 7:
                ((TransactionPagingAdapter) this.adapter).onClick.invoke(this.item);
                return;
        }
    }
}
