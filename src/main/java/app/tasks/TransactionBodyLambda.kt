package app.tasks

import androidx.lifecycle.t_2
import k1.i0
import k1.u0_2
import k1.v0_2
import m1.u_2
import m4.l_2

class TransactionBodyLambda(
    private val database: i0,
    private val block: l_2,
    private val immediate: Boolean,
    private val transactionType: Boolean
) : suspend (v0_2) -> Any? {

    override suspend fun invoke(connection: v0_2): Any? {
        // Without a transaction the block gets the raw connection directly.
        if (!immediate) {
            return block.i((connection as u_2).c())
        }
        val type = if (transactionType) u0_2.DEFERRED else u0_2.IMMEDIATE
        if (!transactionType && !connection.d()) {
            database.k().f()
        }
        val result = connection.a(type, t_2(null, block, 4))
        if (transactionType) {
            return result
        }
        if (!connection.d()) {
            val tracker = database.k()
            tracker.c.f(tracker.g, tracker.h)
        }
        return result
    }
}
