/*
 * Field-free ExportState used through its single shared INSTANCE.
 */
package app.export;

public final class ExportEmpty extends ExportState {
    public static final ExportEmpty INSTANCE = new ExportEmpty();
}
