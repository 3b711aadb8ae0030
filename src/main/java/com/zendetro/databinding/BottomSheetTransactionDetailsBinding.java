/*
 * Turns the transaction-details bottom sheet layout into one object holding typed references to
 * its LinearLayout root and sixteen child views. Both inflate overloads end in bind, so a binding
 * is only built once every required id has been found. bind looks the ids up one at a time in a
 * fixed order and, at the first one that comes back null, throws with that id's resource name. The
 * public constructor stores whatever it is given without checking it, so only bind promises
 * non-null, correctly typed fields.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zendetro.R;

/** View binding class for the bottom_sheet_transaction_details.xml layout. */
public final class BottomSheetTransactionDetailsBinding {
    /** The root view of the bottom_sheet_transaction_details.xml layout. */
    public final LinearLayout rootView;

    /** The LinearLayout at R.id.account_row inside the layout. */
    public final LinearLayout accountRow;

    /** The MaterialButton at R.id.btn_delete inside the layout. */
    public final MaterialButton btnDelete;

    /** The MaterialButton at R.id.btn_edit inside the layout. */
    public final MaterialButton btnEdit;

    /** The MaterialCardView at R.id.card_icon inside the layout. */
    public final MaterialCardView cardIcon;

    /** The LinearLayout at R.id.from_account_row inside the layout. */
    public final LinearLayout fromAccountRow;

    /** The ImageView at R.id.iv_category inside the layout. */
    public final ImageView ivCategory;

    /** The LinearLayout at R.id.notes_container inside the layout. */
    public final LinearLayout notesContainer;

    /** The LinearLayout at R.id.to_account_row inside the layout. */
    public final LinearLayout toAccountRow;

    /** The TextView at R.id.tv_account inside the layout. */
    public final TextView tvAccount;

    /** The TextView at R.id.tv_amount inside the layout. */
    public final TextView tvAmount;

    /** The TextView at R.id.tv_category inside the layout. */
    public final TextView tvCategory;

    /** The TextView at R.id.tv_date inside the layout. */
    public final TextView tvDate;

    /** The TextView at R.id.tv_from_account inside the layout. */
    public final TextView tvFromAccount;

    /** The TextView at R.id.tv_notes inside the layout. */
    public final TextView tvNotes;

    /** The TextView at R.id.tv_to_account inside the layout. */
    public final TextView tvToAccount;

    /** The TextView at R.id.tv_type inside the layout. */
    public final TextView tvType;

    /** The inflate method used to inflate the layout bottom_sheet_transaction_details.xml. */
    @NonNull
    public static BottomSheetTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the view is inflated with no parent for layout
        // params and is never attached; the caller must add binding.rootView to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    /** The inflate method used to inflate the layout bottom_sheet_transaction_details.xml. */
    @NonNull
    public static BottomSheetTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, even when attachToParent is true, so the inflater
        // only uses parent to build layout params and returns the layout's own root rather than
        // the parent. Attaching is then done by hand below, which keeps root pointing at this
        // layout for bind.
        View root = inflater.inflate(R.layout.bottom_sheet_transaction_details, parent, false);
        // attachToParent may only be true when parent is non-null, because addView is called on
        // parent directly with no null check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view makes bind throw here, after the view may already have been added to
        // parent when attachToParent was true.
        return bind(root);
    }

    /** Binds the views of the layout, throwing if a required view is missing. */
    @NonNull
    public static BottomSheetTransactionDetailsBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so that when the labeled block is left
        // early it still names the view that was not found.
        int id;
        // The labeled block exists only to be fallen out of: each nested if runs just when the
        // previous lookup succeeded, and every failed check drops control to the code after the
        // block. The success path is the single return in the innermost if, so reaching the lines
        // after the block means some lookup returned null.
        missingId: {
            id = R.id.account_row;
            // Each result is cast to the type declared for its field; a view that exists under
            // this id but has another class throws ClassCastException here rather than the
            // missing-view exception below.
            LinearLayout accountRow = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (accountRow != null) {
                id = R.id.btn_delete;
                MaterialButton btnDelete = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
                if (btnDelete != null) {
                    id = R.id.btn_edit;
                    MaterialButton btnEdit = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
                    if (btnEdit != null) {
                        id = R.id.card_icon;
                        MaterialCardView cardIcon = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
                        if (cardIcon != null) {
                            id = R.id.from_account_row;
                            LinearLayout fromAccountRow = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                            if (fromAccountRow != null) {
                                id = R.id.iv_category;
                                ImageView ivCategory = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                if (ivCategory != null) {
                                    id = R.id.notes_container;
                                    LinearLayout notesContainer = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                    if (notesContainer != null) {
                                        id = R.id.to_account_row;
                                        LinearLayout toAccountRow = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                        if (toAccountRow != null) {
                                            id = R.id.tv_account;
                                            TextView tvAccount = (TextView) ViewFinder.findChildViewById(id, rootView);
                                            if (tvAccount != null) {
                                                id = R.id.tv_amount;
                                                TextView tvAmount = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                if (tvAmount != null) {
                                                    id = R.id.tv_category;
                                                    TextView tvCategory = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                    if (tvCategory != null) {
                                                        id = R.id.tv_date;
                                                        TextView tvDate = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                        if (tvDate != null) {
                                                            id = R.id.tv_from_account;
                                                            TextView tvFromAccount = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                            if (tvFromAccount != null) {
                                                                id = R.id.tv_notes;
                                                                TextView tvNotes = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                if (tvNotes != null) {
                                                                    id = R.id.tv_to_account;
                                                                    TextView tvToAccount = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                    if (tvToAccount != null) {
                                                                        id = R.id.tv_type;
                                                                        TextView tvType = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                        if (tvType != null) {
                                                                            // Reached only when all sixteen lookups were
                                                                            // non-null. The root cast throws ClassCastException
                                                                            // if the view passed to bind is not a LinearLayout;
                                                                            // the arguments are passed in the same order as the
                                                                            // constructor parameters.
                                                                            return new BottomSheetTransactionDetailsBinding((LinearLayout) rootView, accountRow, btnDelete, btnEdit, cardIcon, fromAccountRow, ivCategory, notesContainer, toAccountRow, tvAccount, tvAmount, tvCategory, tvDate, tvFromAccount, tvNotes, tvToAccount, tvType);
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
                        }
                    }
                }
            }
        }
        // id still holds the first id whose lookup failed. For example, if account_row is found
        // but btn_delete is not, id is R.id.btn_delete and getResourceName returns its full name
        // in package:id/btn_delete form.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries the resource
        // name; the check order above decides which id is named when several views are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only assigns the arguments to the final fields and does no null or type checks of its own,
     * so callers that skip bind must supply valid views themselves.
     */
    public BottomSheetTransactionDetailsBinding(LinearLayout rootView, LinearLayout accountRow, MaterialButton btnDelete, MaterialButton btnEdit, MaterialCardView cardIcon, LinearLayout fromAccountRow, ImageView ivCategory, LinearLayout notesContainer, LinearLayout toAccountRow, TextView tvAccount, TextView tvAmount, TextView tvCategory, TextView tvDate, TextView tvFromAccount, TextView tvNotes, TextView tvToAccount, TextView tvType) {
        this.rootView = rootView;
        this.accountRow = accountRow;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.cardIcon = cardIcon;
        this.fromAccountRow = fromAccountRow;
        this.ivCategory = ivCategory;
        this.notesContainer = notesContainer;
        this.toAccountRow = toAccountRow;
        this.tvAccount = tvAccount;
        this.tvAmount = tvAmount;
        this.tvCategory = tvCategory;
        this.tvDate = tvDate;
        this.tvFromAccount = tvFromAccount;
        this.tvNotes = tvNotes;
        this.tvToAccount = tvToAccount;
        this.tvType = tvType;
    }
}
