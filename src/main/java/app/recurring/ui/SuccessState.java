/*
 * A single shared success value of UiState, reached through INSTANCE.
 */
package app.recurring.ui;

public final class SuccessState extends UiState {
    public static final SuccessState INSTANCE = new SuccessState();
}
