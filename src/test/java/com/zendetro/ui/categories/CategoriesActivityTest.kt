/*
 * Opens the categories screen on a fresh database and checks that each tab lists its own default
 * categories, sorted by name. The test waits on both adapters, reads the visible rows, then
 * switches tabs and checks that only one content pane shows at a time. The database is closed
 * after each test.
 */
package com.zendetro.ui.categories

import com.zendetro.idleUntil
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendetro.R
import com.zendetro.data.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CategoriesActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        // Closing and clearing the shared instance keeps the next test from reusing this one's
        // database.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun shownNames(list: RecyclerView): List<String> {
        // Laying out into a 20000-pixel-tall box makes the list create a child for every row, so
        // childCount covers all items and not only those that fit a screen.
        list.measure(0, 0); list.layout(0, 0, 1000, 20000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_category_name).text.toString() }
    }

    @Test
    fun listsTheDefaultExpenseCategoriesUnderExpenseAndIncomeOnesUnderIncome() {
        val intent = Intent(app, CategoriesActivity::class.java)
        val activity = Robolectric.buildActivity(CategoriesActivity::class.java, intent).setup().get()
        val b = activity.binding
        // Sorted copies, because the screen is expected to list names alphabetically whatever
        // order the defaults are declared in.
        val expense = AppDatabase.defaultExpenseCategories.map { it.name }.sorted()
        val income = AppDatabase.defaultIncomeCategories.map { it.name }.sorted()
        idleUntil { activity.expenseAdapter.itemCount == expense.size && activity.incomeAdapter.itemCount == income.size }
        assertEquals("Expense", b.tabLayout.getTabAt(0)!!.text)
        assertEquals(View.VISIBLE, b.expenseContent.visibility)
        assertEquals(View.GONE, b.incomeContent.visibility)
        assertEquals(expense, shownNames(b.expenseCategoriesList))

        b.tabLayout.getTabAt(1)!!.select()
        assertEquals("Income", b.tabLayout.getTabAt(1)!!.text)
        assertEquals(View.GONE, b.expenseContent.visibility)
        assertEquals(View.VISIBLE, b.incomeContent.visibility)
        assertEquals(income, shownNames(b.incomeCategoriesList))
    }
}
