/*
 * Connects the records screen layout to typed references for its list, its retry button, its error
 * text and three state panes. inflate builds the view tree and passes it to bind. bind requires
 * all six children and a ConstraintLayout root, and keeps every one it finds. Unlike the other
 * bindings here, it has no getRoot method, so callers reach the root through the public rootView
 * field.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zendetro.R;

public final class FragmentRecordsBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnRetry;

  /**
   * emptyState, errorState and loadingState are separate LinearLayout panes under the same root.
   * This class sets no visibility on them, so callers choose which one shows.
   */
  public final LinearLayout emptyState;

  public final LinearLayout errorState;

  public final LinearLayout loadingState;

  public final RecyclerView rvTransactions;

  public final TextView tvErrorMessage;

  public FragmentRecordsBinding(ConstraintLayout rootView,
      MaterialButton btnRetry, LinearLayout emptyState,
      LinearLayout errorState, LinearLayout loadingState,
      RecyclerView rvTransactions, TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.loadingState = loadingState;
    this.rvTransactions = rvTransactions;
    this.tvErrorMessage = tvErrorMessage;
  }

  /**
   * Passes no parent and attach false, so the root is neither attached nor given container layout
   * params.
   */
  public static FragmentRecordsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and attaching happens afterwards via
   * addView. With a null parent, attachToParent true throws NullPointerException at addView.
   */
  public static FragmentRecordsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resource ids use snake_case while the fields use camelCase, so R.id.btn_retry fills btnRetry
   * and R.id.tv_error_message fills tvErrorMessage. Renaming an id in the layout requires changing
   * the lookup here.
   */
  public static FragmentRecordsBinding bind(View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_retry;
      MaterialButton btnRetry = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.error_state;
      LinearLayout errorState = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.loading_state;
      LinearLayout loadingState = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (loadingState == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A wrong root type therefore surfaces
      // as ClassCastException only when every child is present.
      return new FragmentRecordsBinding((ConstraintLayout) rootView, btnRetry, emptyState,
          errorState, loadingState, rvTransactions, tvErrorMessage);
    }
    // The message carries the resource name of the first child that was not found, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
