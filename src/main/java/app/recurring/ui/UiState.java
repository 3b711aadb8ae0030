package app.recurring.ui;

/**
 * Save state of the add-recurring-transaction screen.
 */
public abstract class UiState {
}
