/*
 * Handles broadcasts about a detected transaction. It requires a "transaction_id" extra. For the
 * reject action, it runs rejectTransaction on a coroutine on the IO dispatcher, and any other
 * action is only logged.
 */
package com.zendetro.detection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.security.rejectTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransactionConfirmationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val transactionId = intent.getLongExtra("transaction_id", -1)
        // -1 is the default when the extra is missing, so such broadcasts are logged as errors and
        // dropped.
        if (transactionId == -1L) {
            Log.e("TxnConfirmReceiver", "Invalid transaction ID")
            return
        }
        Log.d("TxnConfirmReceiver", "Received action: ${intent.action} for transaction ID: $transactionId")
        if (intent.action == "com.zendetro.ACTION_REJECT_TRANSACTION") {
            CoroutineScope(Dispatchers.IO).launch {
                rejectTransaction(context, transactionId)
            }

        }



    }

}
