package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendetro.R;

public final class ItemCalendarDayBinding {
  public static ItemCalendarDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCalendarDayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCalendarDayBinding bind(View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_day_number;
      TextView tvDayNumber = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvDayNumber == null) {
        break missingId;
      }

      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ItemCalendarDayBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
