/*
 * Binds the item_date_header layout, a LinearLayout root holding one TextView for the date header,
 * either through inflate or through bind on an existing view.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendetro.R;

/**
  @noinspection NullableProblems
*/
public final class ItemDateHeaderBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDateHeader;

  public ItemDateHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDateHeader) {
    this.rootView = rootView;
    this.tvDateHeader = tvDateHeader;
  }

  @NonNull
  public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.item_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateHeaderBinding bind(@NonNull View rootView) {
    // With one required child no labelled block is needed: a missing tv_date_header throws at once
    // with its full resource name, such as package:id/tv_date_header.
    TextView tvDateHeader = (TextView) ViewFinder.findChildViewById(R.id.tv_date_header, rootView);
    if (tvDateHeader == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_date_header);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ItemDateHeaderBinding((LinearLayout) rootView, tvDateHeader);
  }
}
