package com.zendetro.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetro.R;

/** View binding class for the dialog_currency_picker.xml layout. */
public final class DialogCurrencyPickerBinding {
    /** The inflate method used to inflate the layout dialog_currency_picker.xml. */
    @NonNull
    public static DialogCurrencyPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    /** The inflate method used to inflate the layout dialog_currency_picker.xml. */
    @NonNull
    public static DialogCurrencyPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; attaching here keeps bind on the layout root.
        View root = inflater.inflate(R.layout.dialog_currency_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Checks that the required views of the layout are present, throwing if one is missing. */
    @NonNull
    public static DialogCurrencyPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvCurrencies;
            RecyclerView rvCurrencies = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            // rvCurrencies is the only required view.
            if (rvCurrencies != null) {
                // The root view must be a LinearLayout.
                LinearLayout root = (LinearLayout) rootView;
                // The binding keeps no views, including the RecyclerView found above.
                return new DialogCurrencyPickerBinding();
            }
        }
        // Only rvCurrencies can be named here, since it is the single lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
