package util;

import android.view.View;

// Finds a view below a binding's root by id; null when the layout has no such view.
public final class ViewFinder {

    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(int id, View rootView) {
        // Unchecked cast: a wrong T fails with ClassCastException at the caller's assignment.
        return (T) rootView.findViewById(id);
    }
}
