/*
 * Binds the FAQ layout, which holds a coordinator root, an app bar, a toolbar and a LinearLayout
 * container, into one object. Either inflate overload builds the layout and passes its root to
 * bind. bind checks the three children by ID and builds the binding only when all three exist;
 * otherwise it throws with the first missing ID's name.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zendetro.R;

/**
 * View binding for the FAQ layout.
 */
public final class ActivityFaqBinding {
  /**
   * bind casts its argument to CoordinatorLayout, so the layout's top element must be of that
   * type.
   */
  public final CoordinatorLayout rootView;
  /**
   * Returns the same root reference that bind cast from its argument.
   */
  public CoordinatorLayout getRoot() { return rootView; }

  public final AppBarLayout appBarLayout;

  public final LinearLayout faqContainer;

  public final MaterialToolbar toolbar;

  public ActivityFaqBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, LinearLayout faqContainer,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.faqContainer = faqContainer;
    this.toolbar = toolbar;
  }

  public static ActivityFaqBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFaqBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; any attach is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFaqBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // This layout looks up camel-case IDs (appBarLayout, faqContainer), which are different
      // resources from app_bar_layout on the backup and export screens; only R.id.toolbar is
      // shared with them.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.faqContainer;
      LinearLayout faqContainer = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (faqContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new ActivityFaqBinding((CoordinatorLayout) rootView, appBarLayout, faqContainer,
          toolbar);
    }
    // Turns the failing numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
