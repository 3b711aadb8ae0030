/*
 * Holds typed references to the retry button, progress bar and error text of the item_load_state
 * layout, whose root is a LinearLayout. inflate creates the layout and passes its root to bind,
 * which finds the three children by id and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.zendetro.R;

/**
  @noinspection NullableProblems
*/
public final class ItemLoadStateBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvError;

  /**
   * Stores the views as given without checking them; only bind verifies that each one was found.
   */
  public ItemLoadStateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRetry,
      @NonNull ProgressBar progressBar, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.progressBar = progressBar;
    this.tvError = tvError;
  }

  @NonNull
  public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_load_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadStateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it on the missing view. With
    // btn_retry present but progress_bar absent, the message names progress_bar and tv_error is
    // never searched.
    missingId: {
      id = R.id.btn_retry;
      MaterialButton btnRetry = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvError == null) {
        break missingId;
      }

      return new ItemLoadStateBinding((LinearLayout) rootView, btnRetry, progressBar, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
