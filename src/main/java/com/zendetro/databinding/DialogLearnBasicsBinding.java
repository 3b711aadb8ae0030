/*
 * Checks that the tutorial dialog layout contains nine required child views and has a CardView
 * root. Both inflate overloads end in bind, which looks each id up in a fixed order and throws,
 * naming the first one missing. The class declares no fields, so callers get no view references
 * from the binding and must find views on the inflated root themselves.
 */
package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zendetro.R;

/** View binding class for the dialog_learn_basics.xml layout. */
public final class DialogLearnBasicsBinding {
    /** The inflate method used to inflate the layout dialog_learn_basics.xml. */
    @NonNull
    public static DialogLearnBasicsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller decides where the view goes.
        return inflate(inflater, null, false);
    }

    /** The inflate method used to inflate the layout dialog_learn_basics.xml. */
    @NonNull
    public static DialogLearnBasicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so root is this layout's CardView root; addView
        // below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_learn_basics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a view is missing, bind throws after the root may already have been added to parent.
        return bind(root);
    }

    /** Checks that the required views of the layout are present, throwing if one is missing. */
    @NonNull
    public static DialogLearnBasicsBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the exception after the block can name it.
        int id;
        // Every nested if continues only on a non-null lookup; the first null exits the block to
        // the throw.
        missingId: {
            id = R.id.btn_ok;
            // The btn_ ids are not cast to button classes: btn_ok must be a LinearLayout, btn_prev
            // an ImageView and btn_skip a TextView, and any other class throws ClassCastException.
            LinearLayout btnOk = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (btnOk != null) {
                id = R.id.btn_prev;
                ImageView btnPrev = (ImageView) ViewFinder.findChildViewById(id, rootView);
                if (btnPrev != null) {
                    id = R.id.btn_skip;
                    TextView btnSkip = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (btnSkip != null) {
                        id = R.id.iv_tutorial_image;
                        ImageView ivTutorialImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
                        if (ivTutorialImage != null) {
                            id = R.id.tv_description;
                            TextView tvDescription = (TextView) ViewFinder.findChildViewById(id, rootView);
                            if (tvDescription != null) {
                                id = R.id.tv_ok;
                                TextView tvOk = (TextView) ViewFinder.findChildViewById(id, rootView);
                                if (tvOk != null) {
                                    id = R.id.tv_page_indicator;
                                    TextView tvPageIndicator = (TextView) ViewFinder.findChildViewById(id, rootView);
                                    if (tvPageIndicator != null) {
                                        id = R.id.tv_section_name;
                                        TextView tvSectionName = (TextView) ViewFinder.findChildViewById(id, rootView);
                                        if (tvSectionName != null) {
                                            id = R.id.tv_subtitle;
                                            TextView tvSubtitle = (TextView) ViewFinder.findChildViewById(id, rootView);
                                            if (tvSubtitle != null) {
                                                // The root view must be a CardView.
                                                CardView root = (CardView) rootView;
                                                // Reached only when all nine lookups succeed and the
                                                // root cast to CardView passes; otherwise the cast
                                                // throws ClassCastException.
                                                return new DialogLearnBasicsBinding();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if btn_ok and btn_prev are found but btn_skip is not, id is R.id.btn_skip
        // and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
