/*
 * Wraps the fragment_onboarding_non_inr_info layout and exposes only its ConstraintLayout root.
 * inflate creates the layout and passes it to bind, which still requires four child ids to resolve
 * in order and throws naming the first absent one. Only when all four are found is the root
 * wrapped.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendetro.R;

public final class FragmentOnboardingNonInrInfoBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root is the only state this binding carries.
   */
  public FragmentOnboardingNonInrInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingNonInrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingNonInrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_non_inr_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingNonInrInfoBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks to the throw after this block; a complete tree returns from inside
    // it.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvComingSoon;
      TextView tvComingSoon = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvComingSoon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all four child checks pass; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentOnboardingNonInrInfoBinding((ConstraintLayout) rootView);
    }
    // If tvComingSoon were the first child not found, id would still hold R.id.tvComingSoon and
    // the message would end in id/tvComingSoon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
