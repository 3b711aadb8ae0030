package app.recurring.ui;

/**
 * One-off message of the recurring transactions list (paused, resumed, deleted).
 */
public abstract class RecurringEvent {
}
