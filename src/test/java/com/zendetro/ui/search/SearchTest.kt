/*
 * Seeds three expenses, opens search from the records tab's search button, then drives the search
 * screen through a matching query, a confirmed delete, a query with no hits and the clear button.
 * Each step checks the adapter's items and which of the results list, the empty state and the
 * initial state is visible.
 */
package com.zendetro.ui.search

import com.zendetro.idleUntil
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zendetro.R
import com.zendetro.mainTab
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.Transaction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        // Runs after each test and clears the instance field so it no longer holds a closed
        // database; the ?. skips the close when no test opened one.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @Test
    fun typingFindsNotesOrCategoryAndClearingShowsTheInitialState() {
        val dao = AppDatabase.getDatabase(app).transactionDao()
        runBlocking {
            // "coff" must match this row by its notes and the next row by its category, both
            // capitalised, so the search has to ignore case; Rent matches neither.
            dao.insert(Transaction(amount = 4.0, type = "EXPENSE", category = "Food", account = "Cash", notes = "Coffee with Sam", date = 1_000L))
            dao.insert(Transaction(amount = 7.0, type = "EXPENSE", category = "Coffee", account = "Cash", date = 2_000L))
            dao.insert(Transaction(amount = 900.0, type = "EXPENSE", category = "Rent", account = "Bank", notes = "June", date = 3_000L))
        }
        val (main, _) = mainTab<androidx.fragment.app.Fragment>(R.id.nav_records)
        main.binding.btnSearch.performClick()
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val b = activity.binding
        b.etSearch.setText("coff")
        idleUntil { activity.searchAdapter.itemCount == 2 }
        assertEquals(listOf(7.0, 4.0), activity.searchAdapter.items.map { (it as Transaction).amount })
        assertEquals(View.VISIBLE, b.rvSearchResults.visibility)

        // Tapping the 7.0 result and confirming deletes it, gives Cash its 7 back and re-runs the search.
        val cash = runBlocking { AppDatabase.getDatabase(app).accountDao().getAccountByName("Cash")!!.balance }
        // A RecyclerView has no child views until it is measured and laid out, so without this
        // getChildAt(0) would be null; child 0 is the 7.0 row, first in the results.
        b.rvSearchResults.measure(0, 0); b.rvSearchResults.layout(0, 0, 1000, 5000)
        b.rvSearchResults.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.searchAdapter.itemCount == 1 }
        assertEquals(listOf(4.0), activity.searchAdapter.items.map { (it as Transaction).amount })
        assertEquals(cash + 7.0, runBlocking { AppDatabase.getDatabase(app).accountDao().getAccountByName("Cash")!!.balance }, 0.001)

        b.etSearch.setText("zzz")
        idleUntil { b.emptyState.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.rvSearchResults.visibility)

        b.btnClear.performClick()
        // These are checked straight after the click with no wait, so clearing must reset the view
        // model and the views synchronously.
        assertEquals(false, activity.viewModel.isSearching.value)
        assertEquals(View.VISIBLE, b.initialState.visibility)
        assertEquals(View.GONE, b.emptyState.visibility)
    }
}
