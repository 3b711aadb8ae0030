package app.tasks

import k1.i0
import m4.l_2
import w4.t_2

class TransactionRunLambda(
    private val database: i0,
    private val block: l_2,
    private val inTransaction: Boolean,
    private val immediate: Boolean
) : suspend (t_2) -> Any? {

    override suspend fun invoke(scope: t_2): Any? {
        val innerBlock = TransactionBodyLambda(database, block, immediate, inTransaction)
        return database.x(inTransaction, innerBlock)
    }
}
