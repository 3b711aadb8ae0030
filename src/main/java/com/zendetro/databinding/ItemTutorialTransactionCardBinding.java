/*
 * Inflates the item_tutorial_transaction_card layout and wraps it in a binding with no fields;
 * bind looks up no child ids.
 */
package com.zendetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendetro.R;

/**
  @noinspection NullableProblems
*/
public final class ItemTutorialTransactionCardBinding {
  @NonNull
  public static ItemTutorialTransactionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialTransactionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_tutorial_transaction_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialTransactionCardBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null root is rejected here with a NullPointerException
    // whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout root = (LinearLayout) rootView;
    return new ItemTutorialTransactionCardBinding();
  }
}
