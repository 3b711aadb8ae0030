/*
 * Inflates or binds the account-selection bottom sheet and checks that its empty-state container
 * and account list exist. inflate builds the view tree and hands it to bind, which checks each
 * required ID in order and throws on the first one that is absent.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;

public final class BottomSheetAccountSelectionBinding {
  public static BottomSheetAccountSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetAccountSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params. The view is
    // attached below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetAccountSelectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.empty_state;
      LinearLayout emptyState = (LinearLayout) ViewFinder.findChildViewById(R.id.empty_state, rootView);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.rv_accounts;
      RecyclerView rvAccounts = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_accounts, rootView);
      if (rvAccounts == null) {
        break missingId;
      }

      // Verifies the root view type.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new BottomSheetAccountSelectionBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
