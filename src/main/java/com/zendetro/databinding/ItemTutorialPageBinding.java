/*
 * Inflates the item_tutorial_page layout and verifies that it contains an icons container, an
 * illustration container and text views for description, section name and subtitle, returning a
 * binding with no fields. inflate hands the root to bind, which searches the five ids in a fixed
 * order and throws a NullPointerException naming the first one that is absent.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendetro.R;

/**
  @noinspection NullableProblems
*/
public final class ItemTutorialPageBinding {
  @NonNull
  public static ItemTutorialPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false limits the parent to supplying layout params; attachToParent true needs a
    // non-null parent.
    android.view.View root = inflater.inflate(com.zendetro.R.layout.item_tutorial_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialPageBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      // icons_container must be a LinearLayout and illustration_container a FrameLayout; a
      // different type under either id throws ClassCastException rather than the missing-view
      // message.
      LinearLayout iconsContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.icons_container, rootView);
      if (iconsContainer == null) {
        id = R.id.icons_container;
        break missingId;
      }

      FrameLayout illustrationContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.illustration_container, rootView);
      if (illustrationContainer == null) {
        id = R.id.illustration_container;
        break missingId;
      }

      TextView tvDescription = (TextView) ViewFinder.findChildViewById(R.id.tv_description, rootView);
      if (tvDescription == null) {
        id = R.id.tv_description;
        break missingId;
      }

      // If tv_section_name and tv_subtitle are both absent, this check fails first and the message
      // names tv_section_name.
      TextView tvSectionName = (TextView) ViewFinder.findChildViewById(R.id.tv_section_name, rootView);
      if (tvSectionName == null) {
        id = R.id.tv_section_name;
        break missingId;
      }

      TextView tvSubtitle = (TextView) ViewFinder.findChildViewById(R.id.tv_subtitle, rootView);
      if (tvSubtitle == null) {
        id = R.id.tv_subtitle;
        break missingId;
      }

      LinearLayout layout = (LinearLayout) rootView;
      return new ItemTutorialPageBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
