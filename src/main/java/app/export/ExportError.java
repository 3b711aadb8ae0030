/*
 * Failure state that carries a message. The message is not null-checked on construction, unlike
 * the other message-bearing states.
 */
package app.export;

import kotlin.jvm.internal.Intrinsics;

public final class ExportError extends ExportState {
    public final String message;

    public ExportError(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportError)) {
            return false;
        }
        ExportError exportError = (ExportError) obj;
        // areEqual compares the message text and treats two null messages as equal, so any two
        // errors with equal text compare equal.
        return Intrinsics.areEqual(this.message, exportError.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
