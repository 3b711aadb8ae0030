/*
 * Binds the frequency-selection bottom sheet to its single list of frequencies. bind requires
 * rv_frequencies to exist and the root to be a LinearLayout. It throws a NullPointerException
 * naming the ID in the first case and a ClassCastException in the second.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;

public final class BottomSheetFrequencySelectionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFrequencies;

  public BottomSheetFrequencySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFrequencies) {
    this.rootView = rootView;
    this.rvFrequencies = rvFrequencies;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetFrequencySelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetFrequencySelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at inflation. Attaching is done manually, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_frequency_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetFrequencySelectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_frequencies;
      RecyclerView rvFrequencies = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_frequencies, rootView);
      if (rvFrequencies == null) {
        break missingId;
      }

      // Verifies the root view type.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // The cast above runs only once rv_frequencies has been found, so a missing list is reported
      // before a wrong root type.
      return new BottomSheetFrequencySelectionBinding(linearLayout, rvFrequencies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
