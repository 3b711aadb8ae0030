package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.zendetro.R;

public final class FragmentOnboardingWelcomeBinding {
  public final ConstraintLayout rootView;

  public FragmentOnboardingWelcomeBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

    public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboardingWelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingWelcomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingWelcomeBinding bind(View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivAppIcon;
      ShapeableImageView ivAppIcon = (ShapeableImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivAppIcon == null) {
        break missingId;
      }

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvAppName;
      TextView tvAppName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvTagline;
      TextView tvTagline = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTagline == null) {
        break missingId;
      }

      return new FragmentOnboardingWelcomeBinding(rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
