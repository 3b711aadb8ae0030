/*
 * Progress state pairing a non-null message with an integer progress value. The progress value is
 * taken as given, with no range check. Equality, hashing and string form all cover both fields.
 */
package app.export;

import kotlin.jvm.internal.Intrinsics;

public final class ExportLoadingWithProgress extends ExportState {
    public final String message;
    public final int progress;

    public ExportLoadingWithProgress(String message, int progress) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportLoadingWithProgress)) return false;
        ExportLoadingWithProgress exportLoadingWithProgress = (ExportLoadingWithProgress) obj;
        return Intrinsics.areEqual(this.message, exportLoadingWithProgress.message) && this.progress == exportLoadingWithProgress.progress;
    }

    @Override
    public final int hashCode() {
        // The hash is the message hash times 31 plus the progress, matching equals. For example,
        // equal messages with progress 40 and 41 give hashes that differ by one.
        return Integer.hashCode(this.progress) + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LoadingWithProgress(message=" + this.message + ", progress=" + this.progress + ")";
    }
}
