/*
 * Click listener that dismisses the bottom sheet it was built with; both branches of the action
 * switch call dismiss, so any action value closes the dialog.
 */
package app.analysis;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog dialog;

    public DialogDismissListener(BottomSheetDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (action) {
            case 0 -> {
                dialog.dismiss();
            }
            default -> {
                dialog.dismiss();
            }
        }
    }
}
