package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.zendetro.R;

public final class FragmentOnboardingTermsBinding {
  public final ConstraintLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPagerTerms;

  public FragmentOnboardingTermsBinding(ConstraintLayout rootView,
      TabLayout tabLayout, ViewPager2 viewPagerTerms) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPagerTerms = viewPagerTerms;
  }

    public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboardingTermsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingTermsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingTermsBinding bind(View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.headerSection;
      LinearLayout headerSection = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.ivTermsIcon;
      ImageView ivTermsIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivTermsIcon == null) {
        break missingId;
      }

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tabContainer;
      MaterialCardView tabContainer = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPagerTerms;
      ViewPager2 viewPagerTerms = (ViewPager2) ViewFinder.findChildViewById(id, rootView);
      if (viewPagerTerms == null) {
        break missingId;
      }

      return new FragmentOnboardingTermsBinding(rootView_, tabLayout,
          viewPagerTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
