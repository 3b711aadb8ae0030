/*
 * Drives the monthly flashback end to end under Robolectric. today() shifts the JVM's default time
 * zone so the calendar reads a chosen day, lastMonthsTransactions() seeds the month before that
 * day, and runWorker() runs FlashbackWorker once and blocks until it finishes. The first test
 * checks that the worker stores a flashback and posts a notification on the 1st but not on the
 * 15th, and that the notification's intent opens the story screen with the stored figures. The
 * second test checks that the main screen's indicator starts the story screen. Each test must set
 * the day before it seeds, and restore() puts the original zone back.
 */
package com.zendetro.flashback

import com.zendetro.waitFor
import android.app.NotificationManager
import android.view.View
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.currency.CurrencyFormatter
import com.zendetro.MainActivity
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Transaction
import com.zendetro.ui.flashback.MonthlyFlashbackActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class FlashbackFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * These are getters, so db and nm are looked up again on every access rather than once when
     * the test object is built.
     */
    private val db get() = AppDatabase.getDatabase(app)
    private val nm get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Captured when the test object is built, before any today() call, so restore() can put back
     * the real default zone.
     */
    private val zone = TimeZone.getDefault()

    // The app's own daily run (enqueued at start) is stopped so that only the runs below read the moved calendar
    @Before
    fun stopTheAppsDailyRun() { WorkManager.getInstance(app).cancelUniqueWork("monthly_flashback").result.get() }

    @After
    fun restore() { TimeZone.setDefault(zone); AppDatabase.instance?.close(); AppDatabase.instance = null }

    // Makes Calendar.getInstance() (the worker's day check) read noon of that day of a month near today, through the
    // default time zone's offset (kept within an Int: under 24 days away)
    private fun today(day: Int) {
        val now = System.currentTimeMillis()
        // Example: now is the 20th at 08:00 UTC and day is 15. The candidates are noon on the 15th
        // of last month, this month and next month. This month's is 5 days 20 hours back and is
        // picked, so the zone's offset is that negative gap and the local time now reads noon on
        // the 15th.
        val target = (-1..1).map { m ->
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                add(Calendar.MONTH, m); set(Calendar.DAY_OF_MONTH, day); set(Calendar.HOUR_OF_DAY, 12)
            }.timeInMillis
        }.minBy { Math.abs(it - now) }
        TimeZone.setDefault(SimpleTimeZone((target - now).toInt(), "Test"))
    }

    // Last month as the app's calendar reads it (set the day first): its transactions (income 5000; Food 1200, Rent 2000, Travel 300) and key
    private fun lastMonthsTransactions(): String = runBlocking {
        // Day 10 of the previous month in the moved zone keeps every date well inside the month
        // that the key below names.
        val last = Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 10) }
        // Each entry is (type to category) to amount; the lambda below destructures it into the
        // inner pair and the amount.
        listOf("INCOME" to "Salary" to 5000.0, "EXPENSE" to "Food" to 1200.0, "EXPENSE" to "Rent" to 2000.0, "EXPENSE" to "Travel" to 300.0)
            .forEach { (tc, amount) -> db.transactionDao().insert(Transaction(amount = amount, type = tc.first, category = tc.second, account = "Cash", date = last.timeInMillis)) }
        // Calendar.MONTH counts from 0, hence the + 1; Locale.US keeps the digits ASCII so the key
        // matches the yyyy-MM form the DAO is queried with.
        String.format(Locale.US, "%04d-%02d", last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1)
    }

    private fun runWorker() {
        val work = OneTimeWorkRequest.from(FlashbackWorker::class.java)
        WorkManager.getInstance(app).enqueue(work)
        // Polls until the request reaches a finished state, whether succeeded, failed or
        // cancelled, so the assertions that follow run only after the worker is done.
        waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.isFinished }
    }

    @Test
    fun workerGeneratesAndNotifiesOnTheFirstOnly_theNotificationOpensTheStory() {
        today(1)
        val monthYear = lastMonthsTransactions()
        // On a day other than the 1st, the worker must store nothing for that month and post no
        // notification.
        today(15)
        runWorker()
        assertEquals(null, runBlocking { db.monthlyFlashbackDao().getByMonthYear(monthYear) })
        assertTrue(nm.allNotifications.isEmpty())

        today(1)
        runWorker()
        val flashback = runBlocking { db.monthlyFlashbackDao().getByMonthYear(monthYear) }!!
        // 1200 + 2000 + 300 = 3500 spent, 5000 − 3500 = 1500 saved, and Rent's 2000 is the single
        // biggest expense.
        assertEquals(listOf(5000.0, 3500.0, 1500.0, 2000.0), listOf(flashback.totalIncome, flashback.totalExpense, flashback.netSavings, flashback.biggestExpenseAmount))
        val notification = nm.allNotifications.single()
        assertEquals("monthly_flashback", notification.channelId)

        // The notification opens the story for that month, which shows its figures and marks it viewed
        val story = Robolectric.buildActivity(MonthlyFlashbackActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        waitFor { story.binding.loadingOverlay.visibility == View.GONE }
        val shown = with(story.binding) { listOf(tvIncome, tvExpense, tvSavings, tvTopCategory, tvTopAmount, tvBiggestExpense).map { it.text.toString() } }
        // Rent is both the top category and the biggest single expense, so the last two fields
        // both read 2000.
        assertEquals(listOf(5000.0, 3500.0, 1500.0).map { CurrencyFormatter.format(app, it) } + "Rent" + listOf(2000.0, 2000.0).map { CurrencyFormatter.format(app, it) }, shown)
        assertTrue(runBlocking { db.monthlyFlashbackDao().getByMonthYear(monthYear) }!!.isViewed)
        // Page by page, each with its own figures only: a tap on the right part goes on, on the left part back
        val pages = with(story.binding) { listOf(listOf(tvMonthBadge, tvFlashbackYear, tvHeaderTitle), listOf(tvIncome, tvExpense, tvSavings),
            listOf(tvTopCategory, tvTopAmount, pieChart), listOf(tvBiggestExpense, tvSavingsRate), listOf(tvTransactionCount, tvAverageSpend, tvMostActiveDay)) }
        // pages.indices + 3 yields 0, 1, 2, 3, 4, 3. Four right taps walk to the last page, then
        // the left tap made at page 4 must bring back page 3. The tap made after that last check
        // is never checked.
        for (page in pages.indices + 3) {
            // isShown needs the view and all its parents to be visible, so only the current page's
            // views may pass.
            assertEquals(pages[page].map { it.id }, pages.flatten().filter { it.isShown }.map { it.id })
            if (page < 4) story.binding.touchRight.performClick() else story.binding.touchLeft.performClick()
        }
    }

    @Test
    fun mainScreensIndicatorOpensTheLatestFlashback() {
        today(1)
        lastMonthsTransactions()
        runWorker()
        // Marks the tutorial as shown in the app's preferences, committed synchronously before
        // MainActivity is built.
        app.getSharedPreferences("zendetro_prefs", 0).edit().putBoolean("tutorial_shown", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.binding.flashbackIndicator.visibility == View.VISIBLE }
        main.binding.flashbackIndicator.performClick()
        // Only the start request is checked, through the shadow's record of started activities;
        // the story screen itself is not built here.
        assertEquals(MonthlyFlashbackActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
