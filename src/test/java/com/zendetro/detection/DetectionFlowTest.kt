/*
 * Drives notification detection from end to end under Robolectric. A notification posted to
 * TransactionNotificationService becomes a DetectedTransaction, an inbox BudgetNotification row
 * and a system notification. The confirmation receiver and the confirmation dialog then reject or
 * accept it, and acceptance saves a Transaction and moves the account balance. Before each test
 * the database singleton is dropped, INR is selected and detection is switched on. The work runs
 * asynchronously, so results are read through waitFor, which polls while idling the main looper.
 */
package com.zendetro.detection

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.os.Looper
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.service.notification.StatusBarNotification
import app.currency.CurrencyCode
import app.currency.CurrencyFormatter
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.BudgetNotification
import com.zendetro.data.entity.DetectedTransaction
import com.zendetro.ui.notifications.NotificationsActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Notification ids unique across the tests: the service skips a key it saw in the last 30 s
private var key = 0

@RunWith(RobolectricTestRunner::class)
class DetectionFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read goes through getDatabase and picks up the instance created after the
     * reset.
     */
    private val db get() = AppDatabase.getDatabase(app)
    /**
     * The shadow lists the system notifications that are currently posted.
     */
    private val nm get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun chooseInrAndDetection() {
        // Each test then opens its own database instance.
        AppDatabase.instance = null
        CurrencyFormatter.setSelectedCurrency(app, CurrencyCode.INR)
        setDetection(true)
    }

    /**
     * commit writes synchronously, so the service sees the value on its next post.
     */
    private fun setDetection(on: Boolean) = app.getSharedPreferences("transaction_detection_prefs", Context.MODE_PRIVATE)
        .edit().putBoolean("auto_detection_enabled", on).commit()

    private fun post(service: TransactionNotificationService, text: String, pkg: String = "com.hdfc.retail.banking") {
        // Only the content text varies; the title and the channel id are fixed.
        val n = Notification.Builder(app, "x").setContentTitle("HDFC Bank").setContentText(text).build()
        // The pre-increment gives every post a new id, starting at 1.
        service.onNotificationPosted(StatusBarNotification(pkg, pkg, ++key, null, 0, 0, 0, n, Process.myUserHandle(), 0L))
    }

    /**
     * Re-reads until done accepts the value, idling the main looper between reads so work posted
     * to it runs; it fails after 20 s.
     */
    private fun <T> waitFor(read: suspend () -> T, done: (T) -> Boolean): T = runBlocking {
        withTimeout(20_000) { var v = read(); while (!done(v)) { shadowOf(Looper.getMainLooper()).idle(); delay(50); v = read() }; v }
    }

    // Opens a picker of the confirmation dialog and taps the row that shows the name
    private fun TransactionConfirmationActivity.pick(button: Int, list: Int, name: String) {
        // The picker opens as a dialog, so its list is taken from the latest dialog.
        findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The list id decides which text view holds the row's name.
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(list)
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(if (list == R.id.rv_accounts) R.id.tv_account_name else R.id.tv_category_name).text == name }
            .performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bankDebitBecomesAPendingDetectionWithNotificationAndInboxRow_otpAndPromoAreDropped() {
        val service = Robolectric.setupService(TransactionNotificationService::class.java)
        // The OTP and promotional texts go first, and only the debit that follows may be stored.
        post(service, "123456 is your OTP for a payment of Rs.500 at AMAZON")
        post(service, "Mega sale! Flat 50% off on electronics, shop now for Rs.999 only")
        post(service, "Rs.1,250.00 debited from A/c XX1234 to SWIGGY on 10-12-26. Ref 123456")
        val dao = db.detectedTransactionDao()
        // single fails if more than one detection was stored.
        val tx = waitFor({ dao.getAllDetectedTransactionsSync() }) { it.isNotEmpty() }.single()
        assertEquals(1250.0, tx.amount, 0.0)
        assertEquals(DetectedTransaction.DIRECTION_DEBIT, tx.direction)
        assertEquals(DetectedTransaction.STATUS_PENDING, tx.status)
        val row = waitFor({ db.budgetNotificationDao().getAllNotificationsSync() }) { it.isNotEmpty() }.single()
        assertEquals(BudgetNotification.TYPE_TRANSACTION_PENDING, row.type)
        assertEquals(tx.id, row.detectedTransactionId)
        assertEquals(1, nm.allNotifications.size)
        // The pause and recount show that no late second detection appears.
        Thread.sleep(300)
        assertEquals(1, runBlocking { dao.getAllDetectedTransactionsSync() }.size)

        // The receiver is called directly with the reject action and the detection's id.
        TransactionConfirmationReceiver().onReceive(app,
            Intent("com.zendetro.ACTION_REJECT_TRANSACTION").putExtra("transaction_id", tx.id))
        waitFor({ dao.getById(tx.id)!!.status }) { it == DetectedTransaction.STATUS_REJECTED }
        // The same single inbox row changes to the rejected type, and the system notification is
        // removed.
        waitFor({ db.budgetNotificationDao().getAllNotificationsSync().single().type }) { it == BudgetNotification.TYPE_TRANSACTION_REJECTED }
        waitFor({ nm.allNotifications }) { it.isEmpty() }
    }

    @Test
    fun nothingIsStoredWithDetectionOff() {
        setDetection(false)
        val service = Robolectric.setupService(TransactionNotificationService::class.java)
        post(service, "Rs.1,250.00 debited from A/c XX1234 to SWIGGY on 10-12-26. Ref 123456")
        Thread.sleep(300)
        assertTrue(runBlocking { db.detectedTransactionDao().getAllDetectedTransactionsSync() }.isEmpty())
    }

    @Test
    fun acceptingFromTheNotificationSavesTheExpenseOnThePickedAccountAndCategory() {
        // The Cash balance is read before acceptance so the deduction can be checked.
        val cash = waitFor({ db.accountDao().getAccountByName("Cash") }) { it != null }!!.balance
        val service = Robolectric.setupService(TransactionNotificationService::class.java)
        // Not the first test's text: the service drops the same content within 500 ms, whichever test posted it
        post(service, "Rs.1,250.00 debited from A/c XX1234 to SWIGGY on 10-12-26. Ref 654321")
        val tx = waitFor({ db.detectedTransactionDao().getAllDetectedTransactionsSync() }) { it.isNotEmpty() }.single()
        waitFor({ nm.allNotifications }) { it.isNotEmpty() }
        // The Accept action's PendingIntent; its saved intent is what the dialog is built from.
        val accept = nm.allNotifications.single().actions.first { it.title == "Accept" }.actionIntent
        // The inbox row's Accept opens the same dialog as the notification's
        val inbox = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        val rows = inbox.findViewById<RecyclerView>(R.id.rvNotifications)
        waitFor({ rows.childCount }) { it > 0 }
        rows.getChildAt(0).findViewById<View>(R.id.btnAccept).performClick()
        val fromInbox = shadowOf(inbox).nextStartedActivity
        // The inbox's Accept must start the same component with the same detection id; −1 would
        // mean the extra is missing.
        assertEquals(listOf(shadowOf(accept).savedIntent.component, tx.id), listOf(fromInbox.component, fromInbox.getLongExtra("transaction_id", -1)))
        val dialog = Robolectric.buildActivity(TransactionConfirmationActivity::class.java, shadowOf(accept).savedIntent).setup().get()
        // The accounts load asynchronously; picking before they arrive would find no rows.
        waitFor({ dialog.accounts }) { it.isNotEmpty() }
        dialog.pick(R.id.btn_account, R.id.rv_accounts, "Cash")
        dialog.pick(R.id.btn_category, R.id.rv_categories, "Food")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        waitFor({ dialog.isFinishing }) { it }
        val saved = runBlocking { db.transactionDao().getAllTransactionsSync() }.single()
        assertEquals(listOf(1250.0, "EXPENSE", "Food", "Cash"), listOf(saved.amount, saved.type, saved.category, saved.account))
        // Cash drops by exactly 1250.
        assertEquals(cash - 1250.0, runBlocking { db.accountDao().getAccountByName("Cash")!!.balance }, 0.001)
        assertEquals(DetectedTransaction.STATUS_ACCEPTED, runBlocking { db.detectedTransactionDao().getById(tx.id)!!.status })
        assertTrue(nm.allNotifications.isEmpty())
    }

    @Test
    fun inboxRowsTintOnlyTheirOwnBackgrounds() {
        runBlocking {
            val dao = db.budgetNotificationDao()
            dao.insert(BudgetNotification(type = BudgetNotification.TYPE_TRANSACTION_ACCEPTED, category = "Food", message = "a", amount = 100.0))
            dao.insert(BudgetNotification(type = BudgetNotification.TYPE_TRANSACTION_REJECTED, category = "Food", message = "r", amount = 200.0))
        }
        val inbox = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        val rows = inbox.findViewById<RecyclerView>(R.id.rvNotifications)
        // Both rows must be bound, and so tinted, before the fresh copy is checked.
        waitFor({ rows.childCount }) { it == 2 }
        // The layout's background, which every row is made from, stays untinted: a row made now draws no tint
        val canvas = Canvas()
        LayoutInflater.from(inbox).inflate(R.layout.item_notification, rows, false)
            .findViewById<View>(R.id.iconBackground).background.apply { setBounds(0, 0, 10, 10) }.draw(canvas)
        // If a row's tint had changed the drawable state shared with the layout, this fresh copy
        // would carry a color filter.
        assertNull(shadowOf(canvas).lastDrawnRect.paint.colorFilter)
    }
}
