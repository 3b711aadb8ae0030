/*
 * Runs a database block on a connection, either straight on the raw connection or inside a
 * transaction. For write transactions it syncs the invalidation tracker beforehand and refreshes
 * it afterward.
 */
package app.tasks

import androidx.lifecycle.t_2
import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType
import androidx.room.coroutines.RawConnectionAccessor

class TransactionBodyLambda(
    private val database: RoomDatabase,
    private val block: (Any?) -> Any?,
    private val inTransaction: Boolean,
    private val isReadOnly: Boolean
) : suspend (Transactor) -> Any? {

    override suspend fun invoke(connection: Transactor): Any? {
        // Without a transaction the block gets the raw connection directly.
        if (!inTransaction) {
            return block.invoke((connection as RawConnectionAccessor).rawConnection)
        }
        // DEFERRED waits to take locks until they are needed; IMMEDIATE takes the write lock at
        // the start, before a write begins.
        val type = if (isReadOnly) SQLiteTransactionType.DEFERRED else SQLiteTransactionType.IMMEDIATE
        if (!isReadOnly && !connection.inTransaction()) {
            // Only the outermost write transaction syncs, because a nested call finds a
            // transaction already open.
            database.invalidationTracker.sync()
        }
        val result = connection.withTransaction(type, t_2(null, block, 4))
        if (isReadOnly) {
            return result
        }
        // After a nested write the outer transaction is still open, so the refresh is left for
        // when the outermost one ends.
        if (!connection.inTransaction()) {
            val tracker = database.invalidationTracker
            tracker.implementation.refreshInvalidationAsync(tracker.onRefreshScheduled, tracker.onRefreshCompleted)
        }
        return result
    }
}
