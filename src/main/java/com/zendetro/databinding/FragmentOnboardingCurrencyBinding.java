/*
 * Wraps the fragment_onboarding_currency layout, exposing its ConstraintLayout root and a
 * RecyclerView. inflate builds the layout and passes the root to bind, which checks five child ids
 * in order and throws with the resource name of the first one not found. Only after all five are
 * found does bind construct the binding.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;

public final class FragmentOnboardingCurrencyBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCurrencies;

  public FragmentOnboardingCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCurrencies) {
    this.rootView = rootView;
    this.rvCurrencies = rvCurrencies;
  }

  /**
   * Returns the ConstraintLayout that bind was given; it is the same view tree that holds the
   * list.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root suitable layout params without adding it;
    // the addView below attaches it when requested, which needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to the throw below, with id still naming the view that was
    // not found.
    missingId: {
      id = R.id.headerContainer;
      LinearLayout headerContainer = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ivCurrencyIcon;
      ImageView ivCurrencyIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.rvCurrencies;
      // The view with this id must be a RecyclerView, or the cast throws ClassCastException
      // instead of the missing-view error.
      RecyclerView rvCurrencies = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvCurrencies == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded, yet only the list and the root are kept;
      // casting the root to ConstraintLayout throws if the layout root is another type.
      return new FragmentOnboardingCurrencyBinding((ConstraintLayout) rootView, rvCurrencies);
    }
    // For a missing tvSubtitle, the saved id resolves to a name ending in id/tvSubtitle, which
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
