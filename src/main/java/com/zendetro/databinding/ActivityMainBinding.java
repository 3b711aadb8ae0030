/*
 * Holds typed references to the views of the activity_main layout, so callers reach them through
 * fields instead of repeated lookups. Both inflate overloads inflate the layout, optionally attach
 * it to a parent, and pass the root to bind. bind looks up each required id under that root in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * root itself must be a DrawerLayout, and it fills both rootView and drawerLayout, so in a binding
 * from bind those two fields are the same object.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.zendetro.R;
import com.zendetro.ui.flashback.FlashbackRingView;

/**
 * Every field is final, and in a binding produced by bind none is null, because bind throws before
 * construction if any lookup fails.
 */
public final class ActivityMainBinding {
    /**
     * The inflated layout root; bind passes the same reference again for drawerLayout.
     */
    public final DrawerLayout rootView;
    public final BottomNavigationView bottomNav;
    public final ImageButton btnNotifications;
    public final ImageButton btnSearch;
    public final DrawerLayout drawerLayout;
    public final FloatingActionButton fabAdd;
    public final FloatingActionButton fabRecurring;
    public final FlashbackRingView flashbackIndicator;
    public final CoordinatorLayout coordinatorMain;
    public final NavigationView navView;
    public final TextView notificationBadge;
    public final LinearLayout summarySection;
    public final MaterialToolbar toolbar;
    public final TextView tvLabelCol1;
    public final TextView tvLabelCol2;
    public final TextView tvLabelCol3;
    public final TextView tvValueCol1;
    public final TextView tvValueCol2;
    public final TextView tvValueCol3;

    /**
     * Returns the root of the inflated tree, which is the same object as drawerLayout when the
     * binding came from bind.
     */
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has nothing to build the root's layout params from, so the
     * params declared on the XML root are not applied.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
    /**
     * When attach is true, parent must be non-null, because addView is called on it directly.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is always false here, because with true inflate would return parent and
        // bind would search and cast the wrong view; attaching is done by the explicit addView
        // instead.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
    /**
     * The ids are checked in alphabetical order of their names, and the first failure wins, so if
     * both btn_search and toolbar were absent the exception would name btn_search.
     */
    public static ActivityMainBinding bind(View root) {
        // Holds the id being checked at each step, so after a break the code below the block can
        // name the view that was not found.
        int id;
        // Leaves the block with id set to the first missing view.
        missingView: {
            id = R.id.app_bar_layout;
            // app_bar_layout must be present but is not kept in any field.
            if ((AppBarLayout) ViewFinder.findChildViewById(id, root) == null) break missingView;
            id = R.id.bottom_nav;
            // Each result is cast straight to its field type, so a view of a different class under
            // the same id fails with ClassCastException before the null check runs.
            BottomNavigationView bottomNav = (BottomNavigationView) ViewFinder.findChildViewById(id, root);
            if (bottomNav == null) break missingView;
            id = R.id.btn_notifications;
            ImageButton btnNotifications = (ImageButton) ViewFinder.findChildViewById(id, root);
            if (btnNotifications == null) break missingView;
            id = R.id.btn_search;
            ImageButton btnSearch = (ImageButton) ViewFinder.findChildViewById(id, root);
            if (btnSearch == null) break missingView;
            // The drawer is not looked up: the root itself is cast, so a root of another type
            // throws ClassCastException here, partway through the checks, rather than reaching the
            // missing-view message.
            DrawerLayout drawerLayout = (DrawerLayout) root;
            id = R.id.fab_add;
            FloatingActionButton fabAdd = (FloatingActionButton) ViewFinder.findChildViewById(id, root);
            if (fabAdd == null) break missingView;
            id = R.id.fab_recurring;
            FloatingActionButton fabRecurring = (FloatingActionButton) ViewFinder.findChildViewById(id, root);
            if (fabRecurring == null) break missingView;
            id = R.id.flashback_indicator;
            FlashbackRingView flashbackIndicator = (FlashbackRingView) ViewFinder.findChildViewById(id, root);
            if (flashbackIndicator == null) break missingView;
            id = R.id.main;
            CoordinatorLayout coordinatorMain = (CoordinatorLayout) ViewFinder.findChildViewById(id, root);
            if (coordinatorMain == null) break missingView;
            id = R.id.nav_host_fragment;
            // nav_host_fragment, like app_bar_layout, is required to exist but is not stored.
            if ((FragmentContainerView) ViewFinder.findChildViewById(id, root) == null) break missingView;
            id = R.id.nav_view;
            NavigationView navView = (NavigationView) ViewFinder.findChildViewById(id, root);
            if (navView == null) break missingView;
            id = R.id.notification_badge;
            TextView notificationBadge = (TextView) ViewFinder.findChildViewById(id, root);
            if (notificationBadge == null) break missingView;
            id = R.id.summary_section;
            LinearLayout summarySection = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (summarySection == null) break missingView;
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(id, root);
            if (toolbar == null) break missingView;
            id = R.id.tv_label_col1;
            TextView tvLabelCol1 = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvLabelCol1 == null) break missingView;
            id = R.id.tv_label_col2;
            TextView tvLabelCol2 = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvLabelCol2 == null) break missingView;
            id = R.id.tv_label_col3;
            TextView tvLabelCol3 = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvLabelCol3 == null) break missingView;
            id = R.id.tv_value_col1;
            TextView tvValueCol1 = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvValueCol1 == null) break missingView;
            id = R.id.tv_value_col2;
            TextView tvValueCol2 = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvValueCol2 == null) break missingView;
            id = R.id.tv_value_col3;
            TextView tvValueCol3 = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvValueCol3 == null) break missingView;
            // Reached only when every lookup has succeeded; drawerLayout is passed twice, once for
            // rootView and once for drawerLayout.
            return new ActivityMainBinding(
                    drawerLayout,
                    bottomNav,
                    btnNotifications,
                    btnSearch,
                    drawerLayout,
                    fabAdd,
                    fabRecurring,
                    flashbackIndicator,
                    coordinatorMain,
                    navView,
                    notificationBadge,
                    summarySection,
                    toolbar,
                    tvLabelCol1,
                    tvLabelCol2,
                    tvLabelCol3,
                    tvValueCol1,
                    tvValueCol2,
                    tvValueCol3);
        }
        // Runs only after a break; getResourceName turns the numeric id into its
        // package:type/entry form, ending in something like id/bottom_nav, so the message is
        // readable.
        String resourceName = root.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException that carries the resource name, so the
        // message shows which layout element is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * Stores the references as given, with no null checks; only construction through bind
     * guarantees that they are all present.
     */
    public ActivityMainBinding(DrawerLayout rootView, BottomNavigationView bottomNav, ImageButton btnNotifications, ImageButton btnSearch, DrawerLayout drawerLayout, FloatingActionButton fabAdd, FloatingActionButton fabRecurring, FlashbackRingView flashbackIndicator, CoordinatorLayout coordinatorMain, NavigationView navView, TextView notificationBadge, LinearLayout summarySection, MaterialToolbar toolbar, TextView tvLabelCol1, TextView tvLabelCol2, TextView tvLabelCol3, TextView tvValueCol1, TextView tvValueCol2, TextView tvValueCol3) {
        this.rootView = rootView; this.bottomNav = bottomNav; this.btnNotifications = btnNotifications; this.btnSearch = btnSearch; this.drawerLayout = drawerLayout; this.fabAdd = fabAdd; this.fabRecurring = fabRecurring; this.flashbackIndicator = flashbackIndicator; this.coordinatorMain = coordinatorMain; this.navView = navView; this.notificationBadge = notificationBadge; this.summarySection = summarySection; this.toolbar = toolbar; this.tvLabelCol1 = tvLabelCol1; this.tvLabelCol2 = tvLabelCol2; this.tvLabelCol3 = tvLabelCol3; this.tvValueCol1 = tvValueCol1; this.tvValueCol2 = tvValueCol2; this.tvValueCol3 = tvValueCol3;
    }
}
