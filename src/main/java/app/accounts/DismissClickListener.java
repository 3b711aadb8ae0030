/*
 * Closes the dialog on click; every kind, whether 0, 1 or any other value, runs the same dismiss
 * call, so kind does not change the behavior.
 */
package app.accounts;

import android.content.DialogInterface;

/** Dismisses the dialog for every kind. */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
