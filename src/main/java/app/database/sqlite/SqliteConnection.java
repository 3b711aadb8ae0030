/*
 * A closeable connection that compiles SQL into SqliteStatement objects.
 */
package app.database.sqlite;

public interface SqliteConnection extends AutoCloseable {
    SqliteStatement prepare(String sql);
}
