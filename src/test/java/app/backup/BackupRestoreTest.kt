/*
 * Robolectric tests of backup and restore driven through the real screens. The content resolver
 * serves the file URI from a file in the app's files directory, and pickFile answers each document
 * picker with that URI. One test seeds rows, preferences and a passcode, backs up, deletes
 * everything from the main screen, restores and compares sorted row dumps; the other alters or
 * replaces the backup file and expects refusal messages. waitFor idles the main looper until
 * background work shows its result.
 */
package app.backup

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.zendetro.MainActivity
import com.zendetro.R
import org.robolectric.shadows.ShadowToast
import android.net.Uri
import app.security.PasscodeStore
import android.os.Looper
import android.widget.TextView
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Account
import com.zendetro.data.entity.Budget
import com.zendetro.data.entity.RecurringTransaction
import com.zendetro.data.entity.Transaction
import com.zendetro.ui.settings.BackupRestoreActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private val file = File(app.filesDir, "ZendeTro_Backup.xs")
    private val uri = Uri.fromFile(file)
    /**
     * Opened on first use, so each test gets the database it touches.
     */
    private val db by lazy { AppDatabase.getDatabase(app) }

    init {
        // Registered per test instance, so both backup writes and restore reads go to the same
        // file.
        shadowOf(app.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
    }

    /**
     * Clearing the singleton makes the next test's getDatabase open a new database, not reuse this
     * closed one.
     */
    @After fun closeDb() { db.close(); AppDatabase.instance = null }

    private fun waitFor(what: String, done: () -> Boolean) {
        // Polls up to 300 times with 10 ms sleeps, idling the main looper between tries, then
        // fails naming what it waited for.
        repeat(300) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Null while no dialog or message view exists.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Clicks a button of the screen and answers the document picker it opens with the test file. */
    private fun pickFile(activity: BackupRestoreActivity, restore: Boolean) {
        (if (restore) activity.binding.restoreBackupButton else activity.binding.createBackupButton).performClick()
        // The click must start an activity for result: create-document for a backup, open-document
        // for a restore.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(if (restore) Intent.ACTION_OPEN_DOCUMENT else Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        // Answers with RESULT_OK and the test URI as data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun backUp(): BackupRestoreActivity {
        val activity = Robolectric.buildActivity(BackupRestoreActivity::class.java).setup().get()
        pickFile(activity, restore = false)
        waitFor("backup result") { dialogMessage()?.startsWith("Saved") == true }
        return activity
    }

    /**
     * Each table's rows become sorted toString values, so the comparison does not depend on query
     * order.
     */
    private fun snapshot() = runBlocking {
        listOf(db.accountDao().getAllAccountsSync(), db.transactionDao().getAllTransactionsSync(),
            db.budgetDao().getAllBudgetsSync(), db.recurringTransactionDao().getAllRecurringTransactionsSync())
            .map { rows -> rows.map { it.toString() }.sorted() }
    }

    @Test
    fun backupDeleteRestoreBringsBackRowsBalancesAndCurrency() {
        runBlocking {
            // Waits until categories exist before inserting test rows.
            waitFor("seeding") { runBlocking { db.categoryDao().getAllCategoriesSync().isNotEmpty() } }
            db.accountDao().insert(Account(name = "Wallet", balance = 250.5))
            db.accountDao().insert(Account(name = "Card", balance = -40.0))
            db.recurringTransactionDao().insert(RecurringTransaction(id = 7, type = "EXPENSE", amount = 40.0, category = "Bills",
                title = "Phone", account = "Card", startDate = 1L, frequencyType = "MONTHLY", nextExecutionDate = 2L))
            db.transactionDao().insert(Transaction(amount = 300.0, type = "INCOME", category = "Salary", account = "Wallet", date = 10L))
            db.transactionDao().insert(Transaction(amount = 49.5, type = "EXPENSE", category = "Food", account = "Wallet", date = 20L))
            // recurringSourceId 7 links this row to the recurring transaction inserted with id 7.
            db.transactionDao().insert(Transaction(amount = 40.0, type = "EXPENSE", category = "Bills", account = "Card", date = 30L, recurringSourceId = 7))
            db.budgetDao().insert(Budget(category = "Food", limit = 200.0, month = 1, year = 2026))
        }
        // commit writes at once, before the backup reads preferences.
        app.getSharedPreferences("zendetro_currency_prefs", 0).edit().putString("selected_currency", "EUR").commit()
        PasscodeStore(app).setPasscode("1234")
        val before = snapshot()
        val activity = backUp()
        // isNull is true whether the key is absent or null, so either way no passcode hash is in
        // the backup.
        assertTrue(JSONObject(file.readText()).getJSONObject("preferences").isNull("passcodeHash"))

        // Delete all data from the main screen's drawer, then switch the currency away
        app.getSharedPreferences("zendetro_prefs", 0).edit().putBoolean("tutorial_shown", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onNavigationItemSelected(main.binding.navView.menu.findItem(R.id.nav_drawer_delete_all))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The toast text marks the end of the deletion.
        waitFor("delete all") { ShadowToast.getTextOfLatestToast() == "All data deleted" }
        // Switching the currency to USD lets the later check prove the restore brings EUR back.
        app.getSharedPreferences("zendetro_currency_prefs", 0).edit().putString("selected_currency", "USD").commit()
        // Only transactions and budgets are checked as emptied here.
        assertTrue(snapshot()[1].isEmpty() && snapshot()[2].isEmpty())

        pickFile(activity, restore = true)
        // The confirmation names the 3 transactions before anything is restored.
        waitFor("restore confirmation") { dialogMessage()?.contains("3 transactions") == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("restore result") { dialogMessage()?.startsWith("Restored 3 transactions") == true }

        // Every table must match its pre-backup dump.
        assertEquals(before, snapshot())
        assertEquals("EUR", app.getSharedPreferences("zendetro_currency_prefs", 0).getString("selected_currency", null))
        // The passcode was left out of the backup, so this checks it outlasts the delete and the
        // restore.
        assertTrue(PasscodeStore(app).verifyPasscode("1234"))
    }

    @Test
    fun alteredOrNonJsonFilesAreRefused() {
        // One transaction, so the backup's transactions array has an element 0 to alter.
        runBlocking { db.transactionDao().insert(Transaction(amount = 10.0, type = "EXPENSE", category = "Food", account = "Cash", date = 1L)) }
        val activity = backUp()
        val root = JSONObject(file.readText())
        // Changing an amount without touching anything else must trip the checksum check.
        root.getJSONArray("transactions").getJSONObject(0).put("amount", 1000.0)
        file.writeText(root.toString(2))
        pickFile(activity, restore = true)
        waitFor("checksum refusal") { dialogMessage()?.startsWith("Checksum mismatch") == true }

        // Text that is not JSON must be refused with its own message before any checksum check.
        file.writeText("not a backup")
        pickFile(activity, restore = true)
        waitFor("JSON refusal") { dialogMessage()?.startsWith("File is not valid JSON") == true }
    }
}
