/*
 * Common base type for all export states; it carries no data itself.
 */
package app.export;

public abstract class ExportState {
}
