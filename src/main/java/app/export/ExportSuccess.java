/*
 * Completed-export state holding the rendered PDF bytes, which are null-checked on construction.
 * hashCode is computed from the array contents through Arrays.hashCode.
 */
package app.export;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ExportSuccess extends ExportState {
    public final byte[] pdfBytes;

    public ExportSuccess(byte[] pdfBytes) {
        Intrinsics.checkNotNullParameter(pdfBytes, "pdfBytes");
        this.pdfBytes = pdfBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportSuccess)) {
            return false;
        }
        ExportSuccess exportSuccess = (ExportSuccess) obj;
        return Intrinsics.areEqual(this.pdfBytes, exportSuccess.pdfBytes);
    }

    @Override
    public final int hashCode() {
        byte[] bytes = this.pdfBytes;
        if (bytes == null) {
            return 0;
        }
        return Arrays.hashCode(bytes);
    }

    @Override
    public final String toString() {
        // Prints every byte of the PDF, so the string grows with the size of the document.
        return "Success(pdfBytes=" + Arrays.toString(this.pdfBytes) + ")";
    }
}
