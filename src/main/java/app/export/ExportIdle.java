/*
 * Field-free ExportState shared through one INSTANCE; compare it by identity.
 */
package app.export;

public final class ExportIdle extends ExportState {
    public static final ExportIdle INSTANCE = new ExportIdle();
}
