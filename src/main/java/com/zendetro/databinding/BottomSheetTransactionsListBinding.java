/*
 * Inflates the transaction-list bottom sheet and keeps typed references to its LinearLayout root
 * and seven child views. The inflate overloads lead into bind, which finds each child by id in a
 * fixed order and either builds the binding or throws, naming the first id that was not found. The
 * constructor is private, so bind is the only way to get an instance and every field it sets has
 * passed the null check.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;

/** View binding class for the bottom_sheet_transactions_list.xml layout. */
public final class BottomSheetTransactionsListBinding {
    /**
     * The view bind received, cast to LinearLayout; getRoot returns this same reference.
     */
    public final LinearLayout rootView;
    /**
     * The seven child fields are final and are set only from non-null lookups in bind.
     */
    public final ImageButton btnClose;
    public final LinearLayout emptyState;
    public final RecyclerView rvTransactions;
    public final TextView tvPeriod;
    public final TextView tvTitle;
    public final TextView tvTotalAmount;
    public final TextView tvTransactionCount;

    /**
     * Private so that no instance can be made without the checks in bind.
     */
    private BottomSheetTransactionsListBinding(LinearLayout rootView, ImageButton btnClose, LinearLayout emptyState,
            RecyclerView rvTransactions, TextView tvPeriod, TextView tvTitle, TextView tvTotalAmount,
            TextView tvTransactionCount) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.emptyState = emptyState;
        this.rvTransactions = rvTransactions;
        this.tvPeriod = tvPeriod;
        this.tvTitle = tvTitle;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTransactionCount = tvTransactionCount;
    }

    /**
     * Gives callers the view to hand to a dialog or container; the one-argument inflate never
     * attaches it anywhere.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The inflate method used to inflate the layout bottom_sheet_transactions_list.xml. */
    @NonNull
    public static BottomSheetTransactionsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the root is inflated detached and
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    /** The inflate method used to inflate the layout bottom_sheet_transactions_list.xml. */
    @NonNull
    public static BottomSheetTransactionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater so it returns this layout's root; attaching, if
        // requested, happens through addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_transactions_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Checks that the required views of the layout are present, throwing if one is missing. */
    @NonNull
    public static BottomSheetTransactionsListBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that after the labeled block it identifies the view
        // that was missing.
        int id;
        // Each nested if continues only if the previous lookup was non-null; a null at any step
        // leaves the block and goes to the throw below.
        missingId: {
            id = R.id.btn_close;
            ImageButton btnClose = (ImageButton) ViewFinder.findChildViewById(id, rootView);
            if (btnClose != null) {
                id = R.id.empty_state;
                LinearLayout emptyState = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                if (emptyState != null) {
                    id = R.id.rv_transactions;
                    RecyclerView rvTransactions = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
                    if (rvTransactions != null) {
                        id = R.id.tv_period;
                        TextView tvPeriod = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (tvPeriod != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
                            if (tvTitle != null) {
                                id = R.id.tv_total_amount;
                                TextView tvTotalAmount = (TextView) ViewFinder.findChildViewById(id, rootView);
                                if (tvTotalAmount != null) {
                                    id = R.id.tv_transaction_count;
                                    TextView tvTransactionCount = (TextView) ViewFinder.findChildViewById(id, rootView);
                                    if (tvTransactionCount != null) {
                                        // The root view must be a LinearLayout.
                                        LinearLayout root = (LinearLayout) rootView;
                                        // Reached only when all seven lookups succeeded; an
                                        // earlier cast of a found view to the wrong class throws
                                        // ClassCastException instead.
                                        return new BottomSheetTransactionsListBinding(root, btnClose, emptyState, rvTransactions, tvPeriod, tvTitle, tvTotalAmount, tvTransactionCount);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if btn_close and empty_state are found but rv_transactions is not, id is
        // R.id.rv_transactions and the message contains that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
