/*
 * Receives the row chosen in one of the confirmation screen's picker sheets, stores it on the
 * activity, refreshes the matching view and closes the sheet. Kind 0 treats the value as an
 * Account, and any other kind as a category String. The value's runtime type must match the kind,
 * or the cast throws.
 */
package app.security;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zendetro.data.entity.Account;
import com.zendetro.detection.TransactionConfirmationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback
implements Function1 {
    public final int kind;
    public final TransactionConfirmationActivity activity;
    public final BottomSheetDialog dialog;

    public SelectionCallback(TransactionConfirmationActivity activity, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        TransactionConfirmationActivity activity = this.activity;
        // Unit is returned because Function1 must produce a value.
        Unit result = Unit.INSTANCE;
        BottomSheetDialog sheet = this.dialog;
        switch (kind) {
            default: {
                String category = (String) object;
                activity.selectedCategory = category;
                activity.updateCategoryView();
                sheet.dismiss();
                return result;
            }
            case 0: 
        }
        // Kind 0 falls out of the switch to this point.
        Account account = (Account) object;
        activity.selectedAccount = account;
        activity.updateAccountView();
        sheet.dismiss();
        return result;
    }
}
