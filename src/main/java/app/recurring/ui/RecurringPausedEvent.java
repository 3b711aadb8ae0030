/*
 * Singleton event; the action handler shows the paused toast for it.
 */
package app.recurring.ui;

public final class RecurringPausedEvent extends RecurringEvent {
    public static final RecurringPausedEvent INSTANCE = new RecurringPausedEvent();
}
