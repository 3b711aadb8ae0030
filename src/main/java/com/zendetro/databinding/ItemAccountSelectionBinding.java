package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zendetro.R;

public final class ItemAccountSelectionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccountIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountName;

  public ItemAccountSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAccountIcon, @NonNull ImageView ivSelected,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvAccountName) {
    this.rootView = rootView;
    this.ivAccountIcon = ivAccountIcon;
    this.ivSelected = ivSelected;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountName = tvAccountName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAccountSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAccountSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAccountSelectionBinding bind(View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_account_icon;
      ImageView ivAccountIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAccountName == null) {
        break missingId;
      }

      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ItemAccountSelectionBinding(rootView_, ivAccountIcon, ivSelected, tvAccountBalance,
          tvAccountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
