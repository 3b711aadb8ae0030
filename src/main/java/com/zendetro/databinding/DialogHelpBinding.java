/*
 * Checks that the help dialog layout contains seven required child views and has a LinearLayout
 * root. The inflate overloads pass the new view to bind, which looks the ids up in a fixed order
 * and throws, naming the first id that returns null. The class declares no fields, so the returned
 * binding only confirms that the check passed, and callers look views up on the root themselves.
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

import com.google.android.material.card.MaterialCardView;
import com.zendetro.R;

/** View binding class for the dialog_help.xml layout. */
public final class DialogHelpBinding {
    /** The inflate method used to inflate the layout dialog_help.xml. */
    @NonNull
    public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToParent false, the view is inflated detached and the caller
        // must place it.
        return inflate(inflater, null, false);
    }

    /** The inflate method used to inflate the layout dialog_help.xml. */
    @NonNull
    public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false always goes to the inflater so the returned view is this layout's root; attaching
        // is done separately below and requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view makes bind throw after any addView above has already run.
        return bind(root);
    }

    /** Checks that the required views of the layout are present, throwing if one is missing. */
    @NonNull
    public static DialogHelpBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so its value after the block identifies the failed
        // one.
        int id;
        // Each nested if goes on only after a non-null lookup; any null ends the block and falls
        // through to the throw.
        missingId: {
            id = R.id.cardEmail;
            // A view found under this id that is not a MaterialCardView makes this cast throw
            // ClassCastException.
            MaterialCardView cardEmail = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
            if (cardEmail != null) {
                id = R.id.ivHelpIcon;
                ImageView ivHelpIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
                if (ivHelpIcon != null) {
                    id = R.id.tvContactLabel;
                    TextView tvContactLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (tvContactLabel != null) {
                        id = R.id.tvEmailAddress;
                        TextView tvEmailAddress = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (tvEmailAddress != null) {
                            id = R.id.tvHelpDescription;
                            TextView tvHelpDescription = (TextView) ViewFinder.findChildViewById(id, rootView);
                            if (tvHelpDescription != null) {
                                id = R.id.tvHelpTitle;
                                TextView tvHelpTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
                                if (tvHelpTitle != null) {
                                    id = R.id.tvResponseTime;
                                    TextView tvResponseTime = (TextView) ViewFinder.findChildViewById(id, rootView);
                                    if (tvResponseTime != null) {
                                        // The root view must be a LinearLayout.
                                        LinearLayout root = (LinearLayout) rootView;
                                        // Reached only after all seven lookups succeed and the
                                        // root is confirmed as a LinearLayout by the cast above.
                                        return new DialogHelpBinding();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if cardEmail, ivHelpIcon and tvContactLabel are found but tvEmailAddress is
        // not, the message names R.id.tvEmailAddress in full.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
