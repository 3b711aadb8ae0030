/*
 * UI state that carries one error message. Two states are equal exactly when their messages are
 * equal.
 */
package app.recurring.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends UiState {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        // Intrinsics.areEqual treats two null messages as equal, so the comparison does not throw
        // when a message is null.
        if (!Intrinsics.areEqual(this.message, ((ErrorState) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as, for example, "Error(message=Network down)".
        return "Error(message=" + this.message + ")";
    }
}
