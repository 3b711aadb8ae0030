package com.zendetro

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendetro.ui.categories.CategoriesActivity
import com.zendetro.ui.export.ExportRecordsActivity
import com.zendetro.ui.faq.FaqActivity
import com.zendetro.ui.settings.BackupRestoreActivity
import com.zendetro.ui.settings.CurrencySettingsActivity
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import app.currency.CurrencyFormatter
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Account
import com.zendetro.data.entity.Transaction
import com.zendetro.ui.notifications.NotificationsActivity
import com.zendetro.ui.recurring.AddRecurringTransactionActivity
import com.zendetro.ui.search.SearchActivity
import com.zendetro.ui.settings.SettingsActivity
import com.zendetro.ui.transaction.AddTransactionActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * An empty accounts table means seeding is still running. The wait is capped at 30 s, with 300
     * ms added once accounts appear.
     */
    private val db by lazy {
        AppDatabase.getDatabase(app).also { d ->
            runBlocking { withTimeout(30_000) { while (d.accountDao().getAllAccountsSync().isEmpty()) delay(20) }; delay(300) }
        }
    }

    @After
    fun close() { AppDatabase.instance?.close(); AppDatabase.instance = null }

    // Starts the app as after onboarding and follows the launcher to the main screen.
    private fun main(tutorialShown: Boolean = true) = launch(tutorialShown).get()

    private fun launch(tutorialShown: Boolean = true): ActivityController<MainActivity> {
        // The onboarding flag makes the splash screen forward to the main screen; the tutorial
        // flag suppresses the first-run dialog.
        app.getSharedPreferences("zendetro_onboarding", 0).edit().putBoolean("onboarding_completed", true).commit()
        if (tutorialShown) app.getSharedPreferences("zendetro_prefs", 0).edit().putBoolean("tutorial_shown", true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The main screen is built from the intent the splash screen started, so it sees the same
        // extras as a real launch.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
    }

    /**
     * component!! fails when the click started an implicit intent instead of one of the app's
     * screens.
     */
    private fun MainActivity.opens(view: View) = view.performClick().let { shadowOf(this).nextStartedActivity.component!!.className }

    @Test
    fun mainScreenShowsTheBalanceSwitchesTabsAndOpensItsScreens() {
        runBlocking {
            db.transactionDao().insert(Transaction(amount = 1000.0, type = "INCOME", category = "Salary", account = "Bank", date = System.currentTimeMillis()))
            db.transactionDao().insert(Transaction(amount = 300.0, type = "EXPENSE", category = "Food", account = "Wallet", date = System.currentTimeMillis()))
            // Bank's balance no longer matches the transactions, so the header must not be reading
            // accounts.
            db.accountDao().update(db.accountDao().getAccountByName("Bank")!!.copy(balance = 1000.0))
        }
        val main = main()
        // The header: income, expense and balance (income - expense, not the accounts' 5,700), on Records and History alike
        val money = { v: Double -> CurrencyFormatter.formatWithDecimals(app, v) }
        val header = { with(main.binding) { listOf(tvLabelCol1, tvValueCol1, tvLabelCol2, tvValueCol2, tvLabelCol3, tvValueCol3).map { it.text.toString() } } }
        val totals = listOf("INCOME", money(1000.0), "EXPENSE", money(300.0), "BALANCE", money(700.0))
        waitFor { header() == totals }
        runBlocking { db.accountDao().insert(Account(name = "Wallet", balance = 4700.0)) } // moves the accounts' total only
        // idleUntil never fails on timeout. A header that followed account balances would change
        // within this second and fail the next assert.
        idleUntil(1_000) { header() != totals }
        assertEquals(totals, header())
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val tabs = listOf(R.id.nav_history to "History", R.id.nav_analysis to "Analysis", R.id.nav_budgets to "Budget",
            R.id.nav_accounts to "Accounts", R.id.nav_records to "Records")
        for ((id, title) in tabs) {
            main.binding.bottomNav.selectedItemId = id
            // Navigation commits only after idling, so the destination check must come after it.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(id, nav.currentDestination!!.id)
            assertEquals(title, main.binding.toolbar.title.toString())
            // The Budget tab swaps in its own header; the later assert checks that leaving it
            // restores the totals.
            if (id == R.id.nav_budgets) waitFor { header()[0] == "TOTAL BUDGETS" }
        }
        assertEquals(totals, header())
        main.binding.bottomNav.selectedItemId = R.id.nav_history
        waitFor { header() == totals }
        assertEquals(SearchActivity::class.java.name, main.opens(main.binding.btnSearch))
        assertEquals(AddTransactionActivity::class.java.name, main.opens(main.binding.fabAdd))
        assertEquals(AddRecurringTransactionActivity::class.java.name, main.opens(main.binding.fabRecurring))
        assertEquals(NotificationsActivity::class.java.name, main.opens(main.binding.btnNotifications))
        main.onNavigationItemSelected(main.binding.navView.menu.findItem(R.id.nav_drawer_settings))
        // Settings is started for result, and a currency change comes back through that result.
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        // The app schedules the monthly flashback check when it starts
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("monthly_flashback").get().size)
    }

    @Test
    fun recreatedOnHistoryTheRecordsTabStillOpensRecords() {
        val controller = launch()
        controller.get().binding.bottomNav.selectedItemId = R.id.nav_history
        shadowOf(Looper.getMainLooper()).idle()
        // Records must still navigate after recreation, with History restored as the selected tab.
        controller.recreate()
        val main = controller.get()
        main.binding.bottomNav.selectedItemId = R.id.nav_records
        shadowOf(Looper.getMainLooper()).idle()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.nav_records, nav.currentDestination!!.id)
    }

    @Test
    fun currencyChangedInSettingsShowsInTheMainScreensTotals() {
        val controller = launch()
        val main = controller.get()
        // Rupee is the currency before any change.
        waitFor { main.binding.tvValueCol3.text.startsWith("₹") }
        main.onNavigationItemSelected(main.binding.navView.menu.findItem(R.id.nav_drawer_settings))
        val toSettings = shadowOf(main).nextStartedActivityForResult.intent
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, toSettings).setup().get()
        settings.findViewById<View>(R.id.currency_settings_item).performClick()
        val toPicker = shadowOf(settings).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(CurrencySettingsActivity::class.java, toPicker).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rvCurrencies)
        // Only laid-out rows have child views. Up to 5000 px of height lets the USD row be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvCurrencyCode).text == "USD" }.performClick()
        // Robolectric does not pass results between activities, so each result is handed back by
        // hand.
        shadowOf(settings).receiveResult(toPicker, shadowOf(picker).resultCode, null)
        assertEquals("USD ($)", settings.findViewById<TextView>(R.id.currency_subtitle).text.toString())
        settings.finish()
        shadowOf(main).receiveResult(toSettings, shadowOf(settings).resultCode, null)
        // The main screen is expected to recreate itself, so the check reads the controller's new
        // instance.
        waitFor { controller.get() !== main && controller.get().binding.tvValueCol3.text.startsWith("$") }
    }

    @Test
    fun drawerOpensAboutHelpPrivacyAndItsScreens() {
        val main = main()
        val drawer = main.binding.navView.menu
        main.onNavigationItemSelected(drawer.findItem(R.id.nav_drawer_about))
        assertEquals("Version ${BuildConfig.VERSION_NAME}",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvAppVersion).text.toString())
        main.onNavigationItemSelected(drawer.findItem(R.id.nav_drawer_help))
        shadowOf(Looper.getMainLooper()).idle()
        val card = ShadowDialog.getLatestDialog().findViewById<View>(R.id.cardEmail)
        // The card needs a laid-out, non-zero height; the idle above lets the dialog lay out.
        assertTrue(card.isShown && card.height > 0)
        assertEquals("support@zendetro.example", card.findViewById<TextView>(R.id.tvEmailAddress).text.toString())
        card.performClick()
        // The click starts a chooser, and the SENDTO intent sits inside it as EXTRA_INTENT.
        val mail = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains(BuildConfig.VERSION_NAME))
        main.onNavigationItemSelected(drawer.findItem(R.id.nav_drawer_privacy))
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
        for ((item, screen) in listOf(R.id.nav_drawer_faq to FaqActivity::class.java, R.id.nav_drawer_backup to BackupRestoreActivity::class.java,
                R.id.nav_drawer_export to ExportRecordsActivity::class.java, R.id.nav_drawer_categories to CategoriesActivity::class.java)) {
            main.onNavigationItemSelected(drawer.findItem(item))
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun learnTheBasicsShowsOnTheFirstRunOnly() {
        main(tutorialShown = false)
        // The tutorial dialog appears only after the looper has advanced.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val basics = ShadowDialog.getLatestDialog()
        assertTrue(basics.isShowing && basics.findViewById<View>(R.id.btn_skip) != null)
        basics.findViewById<View>(R.id.btn_skip).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Without the reset, the dialog from the first launch would fail the null check below.
        ShadowDialog.reset()
        // This launch sets no flag, so only Skip can have recorded that the tutorial was seen.
        main(tutorialShown = false)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(ShadowDialog.getLatestDialog() == null)
    }

    @Test
    fun deleteAllDataEmptiesTheRecordsAndBringsBackTheDefaultAccounts() {
        runBlocking {
            db.transactionDao().insert(Transaction(amount = 50.0, type = "EXPENSE", category = "Food", account = "Cash", date = System.currentTimeMillis()))
            // Cash gets a non-default balance, so a reset to the default balance shows.
            db.accountDao().update(db.accountDao().getAccountByName("Cash")!!.copy(balance = 123.0))
        }
        val main = main()
        main.onNavigationItemSelected(main.binding.navView.menu.findItem(R.id.nav_drawer_delete_all))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "All data deleted" }
        runBlocking {
            assertTrue(db.transactionDao().getAllTransactionsSync().isEmpty())
            // The default accounts come back by name and in their default order.
            assertEquals(AppDatabase.defaultAccounts.map { it.name }, db.accountDao().getAllAccountsSync().map { it.name })
            assertEquals(AppDatabase.defaultAccounts.first { it.name == "Cash" }.balance, db.accountDao().getAccountByName("Cash")!!.balance, 0.001)
        }
    }
}
