/*
 * A prepared SQLite statement: bind parameters, step through result rows and read columns by
 * zero-based index. The default methods build on the abstract getters. getBoolean reads column 0
 * as nonzero. getInt and getFloat narrow getLong and getDouble by casting, so out-of-range values
 * wrap or lose precision instead of failing.
 */
package app.database.sqlite;

import java.util.ArrayList;
import java.util.List;

public interface SqliteStatement extends AutoCloseable {

    public default boolean getBoolean() {
        return getLong(0) != 0;
    }

    boolean step();

    void reset();

    void bindNull(int i);

    void bindDouble(int i, double d);

    void bindLong(int i, long j);

    int getColumnCount();

    String getColumnName(int i);

    public default List getColumnNames() {
        int count = getColumnCount();
        ArrayList arrayList = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            arrayList.add(getColumnName(i));
        }
        return arrayList;
    }

    double getDouble(int i);

    public default float getFloat(int i) {
        return (float) getDouble(i);
    }

    public default int getInt(int i) {
        return (int) getLong(i);
    }

    long getLong(int i);

    boolean isNull(int i);

    void bindText(int i, String str);

    String getText(int i);
}
