/*
 * Opens a SqliteConnection for the given database file name.
 */
package app.database.sqlite;

public interface ConnectionFactory {
    SqliteConnection open(String fileName);
}
