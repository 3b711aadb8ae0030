/*
 * Singleton event; the action handler shows the deleted toast for it.
 */
package app.recurring.ui;

public final class RecurringDeletedEvent extends RecurringEvent {
    public static final RecurringDeletedEvent INSTANCE = new RecurringDeletedEvent();
}
