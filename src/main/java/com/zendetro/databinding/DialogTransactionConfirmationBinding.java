/*
 * Checks that the transaction confirmation dialog layout contains eleven required child views and
 * has a FrameLayout root. The inflate overloads pass the new view to bind, which looks the ids up
 * one by one in a fixed order and throws, naming the first id that returns null. The class
 * declares no fields, so the returned binding confirms the check only, and callers must look views
 * up on the root themselves.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.zendetro.R;

/** View binding class for the dialog_transaction_confirmation.xml layout. */
public final class DialogTransactionConfirmationBinding {
    /** The inflate method used to inflate the layout dialog_transaction_confirmation.xml. */
    @NonNull
    public static DialogTransactionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params and no attaching; the caller places the
        // returned root.
        return inflate(inflater, null, false);
    }

    /** The inflate method used to inflate the layout dialog_transaction_confirmation.xml. */
    @NonNull
    public static DialogTransactionConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater returns this layout's FrameLayout root; when
        // attachToParent is true, addView below attaches it and parent must not be null.
        View root = inflater.inflate(R.layout.dialog_transaction_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can throw after addView has run, leaving the view attached to parent.
        return bind(root);
    }

    /** Checks that the required views of the layout are present, throwing if one is missing. */
    @NonNull
    public static DialogTransactionConfirmationBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after the block it still holds the id that was not found.
        int id;
        // Each nested if runs only after a non-null lookup; the first null leaves the block and
        // reaches the throw.
        missingId: {
            id = R.id.btn_account;
            // btn_account and btn_category are cast to LinearLayout, btn_cancel and btn_save to
            // MaterialButton and btn_close to ImageButton; a found view of another class throws
            // ClassCastException.
            LinearLayout btnAccount = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (btnAccount != null) {
                id = R.id.btn_cancel;
                MaterialButton btnCancel = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
                if (btnCancel != null) {
                    id = R.id.btn_category;
                    LinearLayout btnCategory = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                    if (btnCategory != null) {
                        id = R.id.btn_close;
                        ImageButton btnClose = (ImageButton) ViewFinder.findChildViewById(id, rootView);
                        if (btnClose != null) {
                            id = R.id.btn_save;
                            MaterialButton btnSave = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
                            if (btnSave != null) {
                                id = R.id.iv_account_icon;
                                ImageView ivAccountIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                if (ivAccountIcon != null) {
                                    id = R.id.iv_category_icon;
                                    ImageView ivCategoryIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                    if (ivCategoryIcon != null) {
                                        id = R.id.tv_amount;
                                        TextView tvAmount = (TextView) ViewFinder.findChildViewById(id, rootView);
                                        if (tvAmount != null) {
                                            id = R.id.tv_selected_account;
                                            TextView tvSelectedAccount = (TextView) ViewFinder.findChildViewById(id, rootView);
                                            if (tvSelectedAccount != null) {
                                                id = R.id.tv_selected_category;
                                                TextView tvSelectedCategory = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                if (tvSelectedCategory != null) {
                                                    id = R.id.tv_type;
                                                    TextView tvType = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                    if (tvType != null) {
                                                        // The root view must be a FrameLayout.
                                                        FrameLayout root = (FrameLayout) rootView;
                                                        // Reached only after all eleven lookups succeed and
                                                        // the cast confirms the root is a FrameLayout.
                                                        return new DialogTransactionConfirmationBinding();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first five views are found but iv_account_icon is not, id is
        // R.id.iv_account_icon and getResourceName gives its full package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        // Which id is reported depends on the lookup order above: with several views missing, only
        // the first in that order is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
