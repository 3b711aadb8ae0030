package com.zendetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendetro.R;

/** View binding class for the dialog_progress.xml layout. */
public final class DialogProgressBinding {
    /** The inflate method used to inflate the layout dialog_progress.xml. */
    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    /** The inflate method used to inflate the layout dialog_progress.xml. */
    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; attaching here keeps bind on the layout root.
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Checks that the root view is present, throwing if it is missing. */
    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        // No child views are required, so the only check is on the root. A null root throws
        // NullPointerException with the message rootView instead of a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // The root view must be a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;
            // Reached only for a non-null root that casts to LinearLayout.
            return new DialogProgressBinding();
        }
    }
}
