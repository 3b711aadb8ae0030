/*
 * Field-free ExportState with one shared INSTANCE and identity equality.
 */
package app.export;

public final class ExportLoading extends ExportState {
    public static final ExportLoading INSTANCE = new ExportLoading();
}
