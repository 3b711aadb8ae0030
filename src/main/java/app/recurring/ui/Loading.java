/*
 * Single loading UI state, compared by identity through INSTANCE.
 */
package app.recurring.ui;

public final class Loading extends UiState {
    public static final Loading INSTANCE = new Loading();
}
