package com.zendetro.detection

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.service.notification.StatusBarNotification
import app.currency.CurrencyCode
import app.currency.CurrencyFormatter
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.BudgetNotification
import com.zendetro.data.entity.DetectedTransaction
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetectionFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.getDatabase(app)
    private val nm get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private var key = 0

    @Before
    fun chooseInrAndDetection() {
        AppDatabase.instance = null
        CurrencyFormatter.setSelectedCurrency(app, CurrencyCode.INR)
        setDetection(true)
    }

    private fun setDetection(on: Boolean) = app.getSharedPreferences("transaction_detection_prefs", Context.MODE_PRIVATE)
        .edit().putBoolean("auto_detection_enabled", on).commit()

    private fun post(service: TransactionNotificationService, text: String, pkg: String = "com.hdfc.retail.banking") {
        val n = Notification.Builder(app, "x").setContentTitle("HDFC Bank").setContentText(text).build()
        service.onNotificationPosted(StatusBarNotification(pkg, pkg, ++key, null, 0, 0, 0, n, Process.myUserHandle(), 0L))
    }

    private fun <T> waitFor(read: suspend () -> T, done: (T) -> Boolean): T = runBlocking {
        withTimeout(10_000) { var v = read(); while (!done(v)) { delay(50); v = read() }; v }
    }

    @Test
    fun bankDebitBecomesAPendingDetectionWithNotificationAndInboxRow_otpAndPromoAreDropped() {
        val service = Robolectric.setupService(TransactionNotificationService::class.java)
        post(service, "123456 is your OTP for a payment of Rs.500 at AMAZON")
        post(service, "Mega sale! Flat 50% off on electronics, shop now for Rs.999 only")
        post(service, "Rs.1,250.00 debited from A/c XX1234 to SWIGGY on 10-12-26. Ref 123456")
        val dao = db.detectedTransactionDao()
        val tx = waitFor({ dao.getAllDetectedTransactionsSync() }) { it.isNotEmpty() }.single()
        assertEquals(1250.0, tx.amount, 0.0)
        assertEquals(DetectedTransaction.DIRECTION_DEBIT, tx.direction)
        assertEquals(DetectedTransaction.STATUS_PENDING, tx.status)
        val row = waitFor({ db.budgetNotificationDao().getAllNotificationsSync() }) { it.isNotEmpty() }.single()
        assertEquals(BudgetNotification.TYPE_TRANSACTION_PENDING, row.type)
        assertEquals(tx.id, row.detectedTransactionId)
        assertEquals(1, nm.allNotifications.size)
        Thread.sleep(300)
        assertEquals(1, runBlocking { dao.getAllDetectedTransactionsSync() }.size)

    }

    @Test
    fun nothingIsStoredWithDetectionOff() {
        setDetection(false)
        val service = Robolectric.setupService(TransactionNotificationService::class.java)
        post(service, "Rs.1,250.00 debited from A/c XX1234 to SWIGGY on 10-12-26. Ref 123456")
        Thread.sleep(300)
        assertTrue(runBlocking { db.detectedTransactionDao().getAllDetectedTransactionsSync() }.isEmpty())
    }
}
