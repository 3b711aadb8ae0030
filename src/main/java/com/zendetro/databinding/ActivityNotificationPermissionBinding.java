/*
 * Inflates the activity_notification_permission layout, and bind checks that five ids are found
 * under the root, throwing with the first missing one's resource name, but the binding it returns
 * holds no view references.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zendetro.R;

public final class ActivityNotificationPermissionBinding {

    public static ActivityNotificationPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNotificationPermissionBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_notification_permission, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * The checks run in this order, so the first absent id among these five is the one reported.
     */
    public static ActivityNotificationPermissionBinding bind(View view) {

        // AppBar
        requireView(view, R.id.appBarLayout);

        // Buttons
        requireView(view, R.id.btnEnablePermission);

        requireView(view, R.id.btnSkip);

        // Status Card
        requireView(view, R.id.cardStatus);

        requireView(view, R.id.toolbar);

        CoordinatorLayout root =
                (CoordinatorLayout) view;

        return new ActivityNotificationPermissionBinding();
    }

    /**
     * T is inferred at each call site, so the result needs no cast; a null lookup becomes a
     * NullPointerException that names the id.
     */
    private static <T extends View> T requireView(View root, int id) {

        T view = ViewFinder.findChildViewById(id, root);

        if (view == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            root.getResources().getResourceName(id));
        }

        return view;
    }
}
