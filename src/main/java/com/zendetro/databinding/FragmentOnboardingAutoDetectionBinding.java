/*
 * Wraps the fragment_onboarding_auto_detection layout, exposing its ConstraintLayout root and a
 * MaterialSwitch. inflate creates the layout and calls bind, which requires three child ids to
 * resolve in order and throws naming the first absent one before the binding is built.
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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.zendetro.R;

public final class FragmentOnboardingAutoDetectionBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialSwitch switchAutoDetection;

  public FragmentOnboardingAutoDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSwitch switchAutoDetection) {
    this.rootView = rootView;
    this.switchAutoDetection = switchAutoDetection;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAutoDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAutoDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_auto_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAutoDetectionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block jumps to the throw; success returns from inside it, so the throw
    // runs only for a missing view.
    missingId: {
      id = R.id.ivAutoDetectIcon;
      ImageView ivAutoDetectIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivAutoDetectIcon == null) {
        break missingId;
      }

      id = R.id.switchAutoDetection;
      MaterialSwitch switchAutoDetection = (MaterialSwitch) ViewFinder.findChildViewById(id, rootView);
      if (switchAutoDetection == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the switch and the root are stored, although all three lookups had to succeed to get
      // here; the root must be a ConstraintLayout or the cast throws.
      return new FragmentOnboardingAutoDetectionBinding((ConstraintLayout) rootView,
          switchAutoDetection);
    }
    // The id of the failed lookup, for example R.id.tvTitle, becomes a name ending in id/tvTitle
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
