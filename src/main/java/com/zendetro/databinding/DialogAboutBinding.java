/*
 * Checks that the about dialog layout, once inflated, contains seven required child views and has
 * a LinearLayout root. Both inflate overloads hand the new view to bind, which looks the ids up
 * one after another and throws, naming the first id it cannot find. The class declares no fields,
 * so the binding it returns carries no view references; callers have to find the views on the root
 * themselves.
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

import com.zendetro.R;

/** View binding class for the dialog_about.xml layout. */
public final class DialogAboutBinding {
    /** The inflate method used to inflate the layout dialog_about.xml. */
    @NonNull
    public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated detached, without parent layout params, and is not added
        // anywhere.
        return inflate(inflater, null, false);
    }

    /** The inflate method used to inflate the layout dialog_about.xml. */
    @NonNull
    public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so root is this layout's own root view; when
        // attachToParent is true it is added through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a view already added to parent stays attached.
        return bind(root);
    }

    /** Checks that the required views of the layout are present, throwing if one is missing. */
    @NonNull
    public static DialogAboutBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so the throw after the block names the view
        // that was missing.
        int id;
        // Leaving this labeled block happens only when some lookup returned null; the success path
        // returns from inside it.
        missingId: {
            id = R.id.ivAppLogo;
            // The casts require each found view to have the stated class or a subclass; a mismatch
            // throws ClassCastException, not the missing-view exception.
            ImageView ivAppLogo = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivAppLogo != null) {
                id = R.id.tvAppDescription;
                TextView tvAppDescription = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (tvAppDescription != null) {
                    id = R.id.tvAppName;
                    TextView tvAppName = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (tvAppName != null) {
                        id = R.id.tvAppVersion;
                        TextView tvAppVersion = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (tvAppVersion != null) {
                            id = R.id.tvCopyright;
                            TextView tvCopyright = (TextView) ViewFinder.findChildViewById(id, rootView);
                            if (tvCopyright != null) {
                                id = R.id.tvDeveloperLabel;
                                TextView tvDeveloperLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
                                if (tvDeveloperLabel != null) {
                                    id = R.id.tvDeveloperName;
                                    TextView tvDeveloperName = (TextView) ViewFinder.findChildViewById(id, rootView);
                                    if (tvDeveloperName != null) {
                                        // The root view must be a LinearLayout.
                                        LinearLayout root = (LinearLayout) rootView;
                                        // Reached after all seven lookups succeed and the root
                                        // cast to LinearLayout passes; the new object is built
                                        // with the implicit no-argument constructor.
                                        return new DialogAboutBinding();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if ivAppLogo is found but tvAppDescription is not, id is
        // R.id.tvAppDescription and getResourceName yields its full package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
