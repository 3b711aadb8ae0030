/*
 * Checks that the FAQ screen builds its question list and that tapping the first question's header
 * toggles its answer. The answer starts hidden, one tap shows it, and a second tap hides it again.
 */
package com.zendetro.ui.faq

import android.view.View
import android.widget.TextView
import com.zendetro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FaqActivityTest {
    @Test
    fun anAnswerExpandsAndCollapsesOnTap() {
        val activity = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        val item = activity.findViewById<android.view.ViewGroup>(R.id.faqContainer).getChildAt(0)
        val answer = item.findViewById<View>(R.id.answerContainer)
        assertEquals("What is ZendeTro?", item.findViewById<TextView>(R.id.tvQuestion).text)
        assertEquals(View.GONE, answer.visibility)
        item.findViewById<View>(R.id.questionHeader).performClick()
        assertEquals(View.VISIBLE, answer.visibility)
        item.findViewById<View>(R.id.questionHeader).performClick()
        assertEquals(View.GONE, answer.visibility)
    }
}
