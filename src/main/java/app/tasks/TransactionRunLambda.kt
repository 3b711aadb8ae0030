/*
 * Borrows a read-only or writable connection from the database and passes it to
 * TransactionBodyLambda, which runs the block.
 */
package app.tasks

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope

class TransactionRunLambda(
    private val database: RoomDatabase,
    private val block: (Any?) -> Any?,
    private val isReadOnly: Boolean,
    private val inTransaction: Boolean
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The argument order differs from this class's constructor: inTransaction comes before
        // isReadOnly here.
        val innerBlock = TransactionBodyLambda(database, block, inTransaction, isReadOnly)
        return database.useConnection(isReadOnly, innerBlock)
    }
}
