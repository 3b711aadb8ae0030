/*
 * Singleton event; the action handler shows the resumed toast for it.
 */
package app.recurring.ui;

public final class RecurringResumedEvent extends RecurringEvent {
    public static final RecurringResumedEvent INSTANCE = new RecurringResumedEvent();
}
