package com.zendetro

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.zendetro.ui.faq.FaqActivity
import com.zendetro.ui.search.SearchActivity
import com.zendetro.ui.settings.PasscodeActivity
import com.zendetro.ui.settings.SettingsActivity
import com.zendetro.ui.transaction.AddTransactionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The placeholder art shows: each drawable draws something, states differ, the report's logo and font load; controls that start jobs show. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaceholderArtTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun pixels(draw: (Canvas) -> Unit): IntArray {
        // Pixels come back row-major on a 24×24 grid, so pixel (x, y) is at index y * 24 + x.
        val bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return IntArray(24 * 24).also { bitmap.getPixels(it, 0, 24, 0, 0, 24, 24) }
    }

    @Test
    fun everyAppDrawableDrawsAShape() {
        // The path is relative to the working directory, so this expects the module root.
        // ic_flashback is added by name because it is not in that folder.
        val names = File("src/main/res/drawable").list()!!.map { it.substringBefore('.') } + "ic_flashback"
        for (name in names) {
            val drawable = app.getDrawable(app.resources.getIdentifier(name, "drawable", app.packageName))!!
            // The selected state makes state-list drawables draw their selected item.
            drawable.state = intArrayOf(android.R.attr.state_selected)
            // ushr 24 leaves the alpha byte, so any pixel that is not fully transparent counts as
            // drawing.
            assertTrue(name, pixels { drawable.setBounds(0, 0, 24, 24); drawable.draw(it) }.any { it ushr 24 != 0 })
        }
    }

    // The lock screen's dots fill as digits are typed
    @Test
    fun passcodeDotsShowTheDigitsTyped() {
        val intent = Intent(app, PasscodeActivity::class.java).putExtra(PasscodeActivity.EXTRA_MODE, PasscodeActivity.MODE_SET)
        val activity = Robolectric.buildActivity(PasscodeActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.key_1).performClick()
        // The centre pixel (12, 12) of the first dot, filled after one key, and of the second dot,
        // still empty.
        val (typed, empty) = listOf(R.id.pin_dot_1, R.id.pin_dot_2).map { id -> pixels { activity.findViewById<View>(id).background.run { setBounds(0, 0, 24, 24); draw(it) } }[12 * 24 + 12] }
        assertNotEquals(typed, empty)
    }

    // A button whose word sits beside it shows and hides with its word: the search field's Clear
    @Test
    fun clearButtonsWordShowsOnlyWithTheButton() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get().binding
        val word = search.btnClear.parent as View
        search.etSearch.setText("coffee")
        assertTrue(search.btnClear.isShown && word.isShown)
        search.etSearch.setText("")
        // GONE, not just hidden, so the word takes no space without the button.
        assertEquals(View.GONE, word.visibility)
    }

    // The PDF report decodes the flashback icon as a bitmap and sets its title in the Fugaz One font
    @Test
    fun reportLogoDecodesAndTitleFontLoads() {
        // decodeResource returns null for a vector drawable, so this requires a bitmap. inScaled =
        // false skips density scaling.
        assertNotNull(BitmapFactory.decodeResource(app.resources, R.drawable.ic_flashback, BitmapFactory.Options().apply { inScaled = false }))
        assertNotNull(ResourcesCompat.getFont(app, R.font.fugazone))
    }

    // Controls that start jobs show with a size and a word: a bottom tab that is not selected, the add screen's Save key
    // and account row, the settings' Currency row and the last FAQ question
    @Test
    fun controlsThatStartJobsShowWithASizeAndAWord() {
        // Text and hint count only from text views that are shown and have a width. Other views
        // are searched through their children.
        fun words(view: View): String = if (view is TextView) "${view.text}${view.hint ?: ""}".takeIf { view.isShown && view.width > 0 }.orEmpty()
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { words(group.getChildAt(it)) } }.orEmpty()
        fun assertShows(view: View) = assertTrue(view.isShown && view.width > 0 && view.height > 0 && words(view).isNotBlank())
        // The Budgets tab, which is not selected while Records is shown.
        assertShows(mainTab<Fragment>(R.id.nav_records).first.findViewById(R.id.nav_budgets))
        val add = Robolectric.buildActivity(AddTransactionActivity::class.java).setup().get()
        listOf(R.id.btn_save, R.id.btn_account).forEach { assertShows(add.findViewById(it)) }
        assertShows(Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById(R.id.currency_settings_item))
        val faq = Robolectric.buildActivity(FaqActivity::class.java).setup().get().findViewById<ViewGroup>(R.id.faqContainer)
        // The last question is the one furthest down the list.
        assertShows(faq.getChildAt(faq.childCount - 1))
    }
}
