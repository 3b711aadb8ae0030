package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zendetro.R;

/** View binding class for the dialog_auto_detection_info.xml layout. */
public final class DialogAutoDetectionInfoBinding {
    /** The inflate method used to inflate the layout dialog_auto_detection_info.xml. */
    @NonNull
    public static DialogAutoDetectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    /** The inflate method used to inflate the layout dialog_auto_detection_info.xml. */
    @NonNull
    public static DialogAutoDetectionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; attaching here keeps bind on the layout root.
        View root = inflater.inflate(R.layout.dialog_auto_detection_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Checks that the required views of the layout are present, throwing if one is missing. */
    @NonNull
    public static DialogAutoDetectionInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_got_it;
            LinearLayout btnGotIt = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            // btn_got_it is cast to LinearLayout, so the layout must declare it as one or a
            // subclass, or this throws ClassCastException.
            if (btnGotIt != null) {
                // The root view must be a CardView.
                CardView root = (CardView) rootView;
                // Reached only if btn_got_it exists and the root is a CardView; no views are kept
                // in the binding.
                return new DialogAutoDetectionInfoBinding();
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
