package app.ui;

import android.view.View;

import app.recurring.ui.SelectionAdapter;

/**
 * A click on a row of the frequency sheet: hands the row's (code, label) to the adapter's callback.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final SelectionAdapter adapter;
    public final String code;
    public final String label;

    public ItemClickListener(SelectionAdapter adapter, String code, String label, int kind) {
        this.adapter = adapter;
        this.code = code;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        adapter.callback.invoke(code, label);
    }
}
