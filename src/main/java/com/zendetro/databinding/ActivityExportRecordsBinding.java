/*
 * Binds the export records layout, which holds an app bar, a toolbar, an export button, a circular
 * progress indicator and two date labels for the from and to dates. Either inflate overload builds
 * the layout and passes its root to bind. bind looks up the six children by ID in a fixed order
 * and builds the binding only when every one is found; otherwise it throws with the resource name
 * of the first one missing.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zendetro.R;

/**
 * View binding for the export records layout, with a from and to date.
 */
public final class ActivityExportRecordsBinding {
  /**
   * bind casts its argument to CoordinatorLayout, so the layout's top element must be of that
   * type.
   */
  public final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final MaterialButton exportButton;

  /**
   * Looked up by R.id.progress_indicator and required like every other child, so the layout must
   * contain it even though it is separate from the export button.
   */
  public final CircularProgressIndicator progressIndicator;

  /**
   * fromDateText and toDateText share a type and sit next to each other at the end of the
   * constructor, so swapping them still compiles and binds each label to the other's view.
   */
  public final TextView fromDateText;

  public final TextView toDateText;

  public final MaterialToolbar toolbar;

  /**
   * The parameters follow bind's lookup order, which is the alphabetical order of the resource
   * IDs. That is why toolbar comes before the two date labels here, although it is declared last
   * among the fields.
   */
  public ActivityExportRecordsBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, MaterialButton exportButton,
      CircularProgressIndicator progressIndicator, MaterialToolbar toolbar,
      TextView fromDateText, TextView toDateText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.exportButton = exportButton;
    this.progressIndicator = progressIndicator;
    this.fromDateText = fromDateText;
    this.toDateText = toDateText;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityExportRecordsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityExportRecordsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself; parent, if any, only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_export_records, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityExportRecordsBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is updated before each lookup so that after a break it names the missing view.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_export;
      MaterialButton exportButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewFinder.findChildViewById(id, rootView);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView fromDateText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (fromDateText == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView toDateText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (toDateText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root is cast only at this point.
      return new ActivityExportRecordsBinding((CoordinatorLayout) rootView, appBarLayout,
          exportButton, progressIndicator, toolbar, fromDateText, toDateText);
    }
    // The numeric ID is turned into its package:type/entry name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
