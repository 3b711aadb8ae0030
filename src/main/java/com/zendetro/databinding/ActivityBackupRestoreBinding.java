/*
 * Binds the backup and restore layout, which holds a coordinator root, an app bar, a toolbar and
 * two action buttons, into one object. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up the four children by ID in a fixed order, builds the binding only if
 * all four exist, and otherwise throws naming the first one missing.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.zendetro.R;

/**
 * View binding for the backup and restore layout.
 */
public final class ActivityBackupRestoreBinding {
  /**
   * bind casts its argument to CoordinatorLayout, so the layout's top element must be of that
   * type.
   */
  public final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final MaterialButton createBackupButton;

  public final MaterialButton restoreBackupButton;

  public final MaterialToolbar toolbar;

  public ActivityBackupRestoreBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, MaterialButton createBackupButton,
      MaterialButton restoreBackupButton, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.createBackupButton = createBackupButton;
    this.restoreBackupButton = restoreBackupButton;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityBackupRestoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBackupRestoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself rather than the parent; parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_backup_restore, parent, false);
    // With attachToParent true and a null parent, the call to addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBackupRestoreBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the missing view for
    // the message below.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_create_backup;
      MaterialButton createBackupButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (createBackupButton == null) {
        break missingId;
      }

      id = R.id.btn_restore_backup;
      MaterialButton restoreBackupButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (restoreBackupButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, so a root of the wrong type
      // surfaces last.
      return new ActivityBackupRestoreBinding((CoordinatorLayout) rootView, appBarLayout,
          createBackupButton, restoreBackupButton, toolbar);
    }
    // Resolves the numeric ID to its package:type/entry name through the root's resources, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
