/*
 * Inflates the item_faq layout and checks that its question header, question text, expand icon,
 * answer container and answer text are all present before returning a binding. inflate feeds the
 * new root to bind, which searches the five ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The returned binding carries no view references, so bind
 * acts as a presence check on the layout.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.zendetro.R;

/**
  @noinspection NullableProblems
*/
public final class ItemFaqBinding {
  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachToParent true
    // requires a non-null parent.
    android.view.View root = inflater.inflate(com.zendetro.R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull android.view.View rootView) {
    int id;
    // id is assigned only on the failing branch. Every break must keep its assignment, or id would
    // not be definitely assigned where the message is built below and the code would not compile.
    missingId: {
      LinearLayout answerContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.answerContainer, rootView);
      if (answerContainer == null) {
        id = R.id.answerContainer;
        break missingId;
      }

      ImageView ivExpandIcon = (ImageView) ViewFinder.findChildViewById(R.id.ivExpandIcon, rootView);
      if (ivExpandIcon == null) {
        id = R.id.ivExpandIcon;
        break missingId;
      }

      LinearLayout questionHeader = (LinearLayout) ViewFinder.findChildViewById(R.id.questionHeader, rootView);
      if (questionHeader == null) {
        id = R.id.questionHeader;
        break missingId;
      }

      TextView tvAnswer = (TextView) ViewFinder.findChildViewById(R.id.tvAnswer, rootView);
      if (tvAnswer == null) {
        id = R.id.tvAnswer;
        break missingId;
      }

      TextView tvQuestion = (TextView) ViewFinder.findChildViewById(R.id.tvQuestion, rootView);
      if (tvQuestion == null) {
        id = R.id.tvQuestion;
        break missingId;
      }

      MaterialCardView cardView = (MaterialCardView) rootView;
      return new ItemFaqBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
