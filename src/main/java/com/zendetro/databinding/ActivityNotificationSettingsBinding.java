/*
 * Binds the activity_notification_settings layout. inflate builds the view tree, and bind looks up
 * eight ids under the root in order, keeping seven of those views plus the CoordinatorLayout root
 * in final fields. A missing id ends the lookups early and is reported by resource name in a
 * NullPointerException. Bindings made by bind therefore never hold null references.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.zendetro.R;

public final class ActivityNotificationSettingsBinding {
    public final CoordinatorLayout rootView;
    /**
     * getRoot sits among the fields but only returns rootView, the CoordinatorLayout cast from the
     * view that bind received.
     */
    public CoordinatorLayout getRoot() { return rootView; }
    /**
     * appBar is found through R.id.app_bar_layout, so the field name and the layout id differ.
     */
    public final AppBarLayout appBar;
    public final LinearLayout autoDetectionToggle;
    public final TextView infoText;
    public final MaterialCardView nonInrInfoCard;
    public final LinearLayout notificationSettings;
    public final MaterialSwitch switchAutoDetection;
    public final MaterialToolbar toolbar;

    public static ActivityNotificationSettingsBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
    /**
     * If attach is true, parent must be non-null. The view is added with addView rather than
     * through inflate so that bind receives the layout root and not parent.
     */
    public static ActivityNotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
    /**
     * Lookups stop at the first null, so when several ids are absent only the earliest in this
     * order is named; for example, infoText is reported before toolbar.
     */
    public static ActivityNotificationSettingsBinding bind(View root) {
        int id;
        // Leaves the block with id set to the first missing view.
        missingView: {
            id = R.id.app_bar_layout;
            AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(id, root);
            if (appBar == null) break missingView;
            id = R.id.autoDetectionInfoCard;
            // autoDetectionInfoCard must exist, but it is not stored, so no field exposes it.
            if ((MaterialCardView) ViewFinder.findChildViewById(id, root) == null) break missingView;
            id = R.id.auto_detection_toggle;
            LinearLayout autoDetectionToggle = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (autoDetectionToggle == null) break missingView;
            id = R.id.infoText;
            TextView infoText = (TextView) ViewFinder.findChildViewById(id, root);
            if (infoText == null) break missingView;
            id = R.id.nonInrInfoCard;
            MaterialCardView nonInrInfoCard = (MaterialCardView) ViewFinder.findChildViewById(id, root);
            if (nonInrInfoCard == null) break missingView;
            id = R.id.notification_settings;
            LinearLayout notificationSettings = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (notificationSettings == null) break missingView;
            id = R.id.switchAutoDetection;
            MaterialSwitch switchAutoDetection = (MaterialSwitch) ViewFinder.findChildViewById(id, root);
            if (switchAutoDetection == null) break missingView;
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(id, root);
            if (toolbar == null) break missingView;
            // The CoordinatorLayout cast of root happens only here, after all eight lookups have
            // succeeded.
            return new ActivityNotificationSettingsBinding(
                    (CoordinatorLayout) root,
                    appBar,
                    autoDetectionToggle,
                    infoText,
                    nonInrInfoCard,
                    notificationSettings,
                    switchAutoDetection,
                    toolbar);
        }
        // Only reached after a break, with id holding the resource id of the lookup that failed.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * Takes references as given, without null checks; non-null fields are guaranteed only for
     * bindings produced by bind.
     */
    public ActivityNotificationSettingsBinding(CoordinatorLayout rootView, AppBarLayout appBar, LinearLayout autoDetectionToggle, TextView infoText, MaterialCardView nonInrInfoCard, LinearLayout notificationSettings, MaterialSwitch switchAutoDetection, MaterialToolbar toolbar) {
        this.rootView = rootView; this.appBar = appBar; this.autoDetectionToggle = autoDetectionToggle; this.infoText = infoText; this.nonInrInfoCard = nonInrInfoCard; this.notificationSettings = notificationSettings; this.switchAutoDetection = switchAutoDetection; this.toolbar = toolbar;
    }
}
