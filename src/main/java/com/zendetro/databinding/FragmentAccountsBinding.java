package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zendetro.R;

/** View binding class for the fragment_accounts.xml layout. */
public final class FragmentAccountsBinding {
    /** The root view of the fragment_accounts.xml layout. */
    @NonNull
    public final NestedScrollView rootView;

    /** The MaterialButton at R.id.btn_add_account inside the layout. */
    @NonNull
    public final MaterialButton btnAddAccount;

    /** The LinearLayout at R.id.empty_state inside the layout. */
    @NonNull
    public final LinearLayout emptyState;

    /** The RecyclerView at R.id.rv_accounts inside the layout. */
    @NonNull
    public final RecyclerView rvAccounts;

    /** The inflate method used to inflate the layout fragment_accounts.xml. */
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView that bind was given.
        return rootView;
    }

    /**
     * No parent and no attach, so the root's layout_* attributes are not applied.
     */
    @NonNull
    public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The inflate method used to inflate the layout fragment_accounts.xml. */
    @NonNull
    public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; attaching here keeps bind on the layout root.
        View root = inflater.inflate(R.layout.fragment_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of the layout, throwing if a required view is missing. */
    @NonNull
    public static FragmentAccountsBinding bind(@NonNull View rootView) {
        // Three views are required, checked in the order btn_add_account, empty_state,
        // rv_accounts; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.btn_add_account;
            MaterialButton btnAddAccount = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
            if (btnAddAccount != null) {
                id = R.id.empty_state;
                LinearLayout emptyState = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                if (emptyState != null) {
                    id = R.id.rv_accounts;
                    RecyclerView rvAccounts = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
                    if (rvAccounts != null) {
                        // The root is cast to NestedScrollView only after all three children are
                        // found; another root type throws ClassCastException.
                        return new FragmentAccountsBinding((NestedScrollView) rootView, btnAddAccount, emptyState, rvAccounts);
                    }
                }
            }
        }

        // Names the first missing ID, e.g. one ending in id/rv_accounts when both earlier lookups
        // succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public FragmentAccountsBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnAddAccount, @NonNull LinearLayout emptyState, @NonNull RecyclerView rvAccounts) {
        this.rootView = rootView;
        this.btnAddAccount = btnAddAccount;
        this.emptyState = emptyState;
        this.rvAccounts = rvAccounts;
    }
}
