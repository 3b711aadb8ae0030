/*
 * Wraps the item_terms_tab_content layout, a ScrollView root around the tvTermsContent text view,
 * and exposes both as fields, with getRoot returning the scroll view. Instances come only from
 * inflate or bind, and bind throws a NullPointerException if the text view is missing.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendetro.R;

/**
  @noinspection NullableProblems
*/
public final class ItemTermsTabContentBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView tvTermsContent;

  /**
   * Private, so every instance comes from bind, which has already confirmed that tvTermsContent is
   * not null.
   */
  private ItemTermsTabContentBinding(@NonNull ScrollView rootView, @NonNull TextView tvTermsContent) {
    this.rootView = rootView;
    this.tvTermsContent = tvTermsContent;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTermsTabContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTermsTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true fails at
    // addView.
    android.view.View root = inflater.inflate(com.zendetro.R.layout.item_terms_tab_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTermsTabContentBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      TextView tvTermsContent = (TextView) ViewFinder.findChildViewById(R.id.tvTermsContent, rootView);
      if (tvTermsContent == null) {
        id = R.id.tvTermsContent;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;
      return new ItemTermsTabContentBinding(scrollView, tvTermsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
