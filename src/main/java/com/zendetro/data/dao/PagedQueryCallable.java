/*
 * Runs a captured raw query for transaction paging. Selectors 0 to 2 hand the query and a
 * connection to one of three paging sources for row conversion. Any other selector treats the
 * argument as a statement and reads a single integer count.
 */
package com.zendetro.data.dao;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Lambdas for the paged queries of {@link TransactionDao_Impl}.
 */
public final class PagedQueryCallable implements Function1<Object, Object> {
    public final RoomRawQuery query;
    public final int selector;
    public PagedQueryCallable(final RoomRawQuery query, final int selector) {
        this.selector = selector;
        this.query = query;
    }
    @Override
    public Object invoke(final Object obj) {
        switch (selector) {
            case 0:
                return AllTransactionsPagingSource.convertRowsFromConnection(query, (SQLiteConnection) obj);
            case 1:
                return TransactionsByDateRangeAndTypePagingSource.convertRowsFromConnection(query, (SQLiteConnection) obj);
            case 2:
                return TransactionsByDateRangePagingSource.convertRowsFromConnection(query, (SQLiteConnection) obj);
            // Binds the query's parameters into the statement before stepping, since placeholders
            // left unbound would run as NULL. Returns column 0 of the first row, or 0 when the
            // query produces no row.
            default:
                SQLiteStatement statement = (SQLiteStatement) obj;
                query.getBindingFunction().invoke(statement);
                if (statement.step()) {
                    return statement.getInt(0);
                } else {
                    return 0;
                }
        }
    }
}
