/*
 * Gives typed access to the onboarding screen's views: a pager, a bottom container with back and
 * next buttons, and five page indicators. Both inflate overloads end in bind, which can also take
 * a root inflated elsewhere. bind checks ten child IDs in a fixed order and stops at the first
 * lookup that returns null, then throws with that ID's resource name. Only when every check passes
 * does it cast the root to ConstraintLayout and call the constructor, so a built instance never
 * holds a null field.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.zendetro.R;

public final class ActivityOnboardingBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomNavigationContainer;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * The five indicators are plain Views, not a collection; code that walks pages must address them
   * by name, and bind requires all five in order 1 to 5.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final View indicator4;

  @NonNull
  public final View indicator5;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomNavigationContainer, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnNext, @NonNull View indicator1, @NonNull View indicator2,
      @NonNull View indicator3, @NonNull View indicator4, @NonNull View indicator5,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.indicator5 = indicator5;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params until
    // the caller adds it somewhere, such as through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; actual attachment happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // throw with id set to the failing resource.
    missingId: {
      // Order matters for the error text: if both btnBack and viewPager were missing,
      // bottomNavigationContainer is checked first and then btnBack, so btnBack is the one
      // reported.
      id = R.id.bottomNavigationContainer;
      ConstraintLayout bottomNavigationContainer = ViewFinder.findChildViewById(id, rootView);
      if (bottomNavigationContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewFinder.findChildViewById(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewFinder.findChildViewById(id, rootView);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.indicator1;
      View indicator1 = ViewFinder.findChildViewById(id, rootView);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = ViewFinder.findChildViewById(id, rootView);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      View indicator3 = ViewFinder.findChildViewById(id, rootView);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.indicator4;
      View indicator4 = ViewFinder.findChildViewById(id, rootView);
      if (indicator4 == null) {
        break missingId;
      }

      id = R.id.indicator5;
      View indicator5 = ViewFinder.findChildViewById(id, rootView);
      if (indicator5 == null) {
        break missingId;
      }

      id = R.id.pageIndicators;
      LinearLayout pageIndicators = ViewFinder.findChildViewById(id, rootView);
      if (pageIndicators == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewFinder.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if the layout's root is not a
      // ConstraintLayout; the argument order must match the constructor's parameters.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView,
          bottomNavigationContainer, btnBack, btnNext, indicator1, indicator2, indicator3,
          indicator4, indicator5, viewPager);
    }
    // Converts the numeric ID to its resource name so the exception text identifies the view in
    // the layout file rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
