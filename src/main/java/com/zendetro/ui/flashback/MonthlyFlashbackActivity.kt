package com.zendetro.ui.flashback

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import app.background.SuspendBlock
import app.repository.FlashbackRepository
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.components.Legend
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.databinding.ActivityMonthlyFlashbackBinding
import kotlinx.coroutines.launch

/**
 * Fullscreen monthly flashback screen with five pages shown one at a time.
 *
 * Navigation:
 *   - Left tap zone → previous page
 *   - Right tap zone → next page
 *   - Close button → finish()
 *
 * The progress bars at the top are filled up to the current page.
 */
class MonthlyFlashbackActivity : AppCompatActivity() {

    lateinit var binding: ActivityMonthlyFlashbackBinding
    lateinit var flashbackRepository: FlashbackRepository
    /**
     * Always within 0..4. showPage is the only writer and rejects anything outside that range.
     */
    private var currentPage = DEFAULT_PAGE
    private lateinit var pages: List<LinearLayout>
    private lateinit var progressBars: List<ProgressBar>

    // Chart colors
    val chartColors = listOf(
        android.graphics.Color.parseColor("#36B5FF"),
        android.graphics.Color.parseColor("#10B981"),
        android.graphics.Color.parseColor("#F59E0B"),
        android.graphics.Color.parseColor("#EF4444"),
        android.graphics.Color.parseColor("#8B5CF6"),
        android.graphics.Color.parseColor("#EC4899"),
        android.graphics.Color.parseColor("#14B8A6"),
        android.graphics.Color.parseColor("#F97316")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draw behind the system bars
        enableEdgeToEdge()

        binding = ActivityMonthlyFlashbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Transparent status bar over the fullscreen background
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window ignores statusBarColor and
        // navigationBarColor.
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = getColor(R.color.flashback_bg_end)

        // Apply window insets for edge-to-edge
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            v.setPadding(0, 0, 0, 0)
            // Padding is reset to zero on every inset pass, so the background runs under both
            // system bars. The insets are passed on unconsumed to child views.
            windowInsets
        }

        // Initialize page and progress views for easy indexing
        pages = listOf(binding.page1, binding.page2, binding.page3, binding.page4, binding.page5)
        // Both lists must stay in the same order and hold exactly five entries, because showPage
        // indexes them together and hard-codes 5 as its bound.
        progressBars = listOf(binding.progress1, binding.progress2, binding.progress3, binding.progress4, binding.progress5)
        // Must come after pages and progressBars are assigned; these lateinit properties throw if
        // read before that.
        showPage(DEFAULT_PAGE)

        // Close button
        binding.btnClose.setOnClickListener { finish() }

        // Touch zones for tap navigation
        binding.touchLeft.setOnClickListener { showPage(currentPage - 1) }
        // Taps beyond the last or first page are dropped by showPage, so they neither wrap around
        // nor close the screen.
        binding.touchRight.setOnClickListener { showPage(currentPage + 1) }

        // Setup Pie Chart
        setupPieChartAppearance()

        // Initialize database
        val db = AppDatabase.getDatabase(this)
        flashbackRepository = FlashbackRepository(db.monthlyFlashbackDao())

        // Get the target month key from intent
        val monthYear = intent.getStringExtra("extra_month_year")

        // Load flashback data and fill the pages
        binding.loadingOverlay.visibility = View.VISIBLE
        lifecycleScope.launch {
            // Runs in lifecycleScope, so it is cancelled when the activity is destroyed. monthYear
            // is null if the intent lacks the extra and is passed on unchanged.
            SuspendBlock(monthYear, this@MonthlyFlashbackActivity, 17).invoke(this)
        }
    }

    /**
     * Configure the pie chart's appearance.
     */
    private fun setupPieChartAppearance() {
        binding.pieChart.apply {
            description.isEnabled = false
            setDrawHoleEnabled(true)
            setHoleColor(android.graphics.Color.TRANSPARENT)
            // The transparent circle is 3% larger than the hole, leaving a thin translucent ring
            // around it. Both values are percentages of the chart radius.
            setHoleRadius(55f)
            setTransparentCircleRadius(58f)
            setDrawCenterText(false)
            legend.isEnabled = true
            legend.textColor = android.graphics.Color.parseColor("#9CA3AF")
            legend.textSize = 10f
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            legend.orientation = Legend.LegendOrientation.HORIZONTAL
            legend.setDrawInside(false)
            setDrawEntryLabels(false)
            setRotationEnabled(false)
            // Slice values are shown as each entry's share of the total rather than as raw
            // amounts.
            setUsePercentValues(true)
        }
    }

    /**
     * Show a specific page and hide others. Updates progress indicators.
     */
    private fun showPage(page: Int) {
        // Out-of-range requests return early, leaving currentPage, visibility and progress
        // unchanged.
        if (page < 0 || page >= 5) return
        currentPage = page

        // Update visibility
        pages.forEachIndexed { index, view ->
            view.visibility = if (index == page) View.VISIBLE else View.GONE
        }

        // Update progress bars (fill pages up to the current one)
        progressBars.forEachIndexed { index, bar ->
            bar.progress = if (index <= page) 100 else 0
        }
    }

    companion object {
        private const val DEFAULT_PAGE = 0
    }
}
