/*
 * Single state signalling that a save failed validation.
 */
package app.recurring.ui;

public final class ValidationFailed extends UiState {
    public static final ValidationFailed INSTANCE = new ValidationFailed();
}
