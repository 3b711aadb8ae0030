/*
 * Renders a TransactionPagingAdapter in a real RecyclerView on a Robolectric activity. A date
 * header and one expense are submitted as PagingData, and the main looper is idled so the list
 * update is applied. The view is measured and laid out so both rows exist as children. The expense
 * row shows a minus-signed rupee amount, and a click hands the Transaction to the adapter's
 * lambda.
 */
package app.transactions

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendetro.R
import com.zendetro.data.entity.Transaction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TransactionPagingAdapterTest {
    @Test
    fun rowsShowHeaderSignedAmountAndClickHandsOnTheTransaction() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val food = Transaction(id = 1, amount = 250.0, type = "EXPENSE", category = "Food", account = "Cash", date = 0L)
        var clicked: Any? = null
        // The lambda stores what it receives in clicked and returns Unit.
        val adapter = TransactionPagingAdapter { clicked = it; Unit }
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(rv)
        adapter.submitData(activity.lifecycle, PagingData.from(listOf(DateHeaderItem("Today"), TransactionItem(food))))
        ShadowLooper.idleMainLooper()
        // Without a measure and a layout pass the RecyclerView has no children, and getChildAt
        // would return null.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        assertEquals(2, adapter.itemCount)
        assertEquals("Today", rv.getChildAt(0).findViewById<TextView>(R.id.tv_date_header).text.toString())
        assertEquals("-₹250.00", rv.getChildAt(1).findViewById<TextView>(R.id.tv_amount).text.toString())
        rv.getChildAt(1).performClick()
        assertEquals(food, clicked)
    }
}
