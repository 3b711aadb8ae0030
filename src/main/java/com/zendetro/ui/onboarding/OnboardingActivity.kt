/*
 * Runs a five-page onboarding flow and hands off to MainActivity when it ends. A stored
 * "onboarding_completed" flag makes onCreate skip the flow on later launches. Pages are indexed 0
 * to 4 and swiping is disabled, so the position changes only through the back and next buttons and
 * the system back key. Each page change refreshes the adapter's currency flag, the buttons and the
 * five indicators.
 */
package com.zendetro.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import app.currency.CurrencyFormatter
import app.security.PasscodeStore
import com.zendetro.MainActivity
import com.zendetro.R
import com.zendetro.databinding.ActivityOnboardingBinding

class OnboardingActivity : AppCompatActivity(), OnboardingCallbacks {

    private lateinit var binding: ActivityOnboardingBinding
    private lateinit var preferences: PasscodeStore
    private lateinit var pagerAdapter: OnboardingPagerAdapter


    /**
     * Back steps to the previous page. Only on the first page does it fall through to the default
     * behaviour.
     */
    override fun onBackPressed() {
        val currentItem = binding.viewPager.currentItem
        if (currentItem > 0) {
            binding.viewPager.setCurrentItem(currentItem - 1, true)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        preferences = PasscodeStore(this, 1)

        // This is checked before any layout is inflated. The new-task and clear-task flags clear
        // the existing task, so this activity is not left behind MainActivity.
        if (preferences.prefs.getBoolean("onboarding_completed", false)) {
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            finish()
            return
        }

        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The root takes the side insets and the bottom container takes the bottom inset. This
        // keeps the buttons above the navigation bar, while the root's top padding is left
        // unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, v.paddingTop, systemBars.right, v.paddingBottom)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigationContainer) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
            insets
        }


        pagerAdapter = OnboardingPagerAdapter(this).apply {
            // The flag is set before the adapter is attached and re-read on every page change
            // below, because the saved currency can change while the flow runs.
            isSpecialCurrency = CurrencyFormatter.isSpecialCurrency(this@OnboardingActivity)
        }

        binding.viewPager.apply {
            adapter = pagerAdapter
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    pagerAdapter.isSpecialCurrency = CurrencyFormatter.isSpecialCurrency(this@OnboardingActivity)
                    updateNavButtons(position)
                    updateIndicators(position)
                    applyButtonStyles(position)
                }
            })
        }


        // Prepares the controls for the first page before any page change happens.
        updateNavButtons(0)
        updateIndicators(0)
        applyButtonStyles(0)


        binding.btnBack.setOnClickListener {
            val pos = binding.viewPager.currentItem
            if (pos > 0) binding.viewPager.currentItem = pos - 1
        }

        binding.btnNext.setOnClickListener {
            val pos = binding.viewPager.currentItem
            // Position 4 is the last of the five pages. On pages 0 to 3, next advances one page
            // (for example, 3 to 4). On page 4, it records completion and opens MainActivity.
            if (pos < 4) {
                binding.viewPager.currentItem = pos + 1
            } else {
                preferences.prefs.edit { putBoolean("onboarding_completed", true) }
                val intent = Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
                finish()
            }
        }


        applySystemBarColors()
    }

    private fun applyButtonStyles(position: Int) {
        binding.bottomNavigationContainer.setBackgroundColor(getColor(R.color.primary))
        binding.btnBack.setTextColor(getColor(R.color.on_primary))
        binding.btnNext.setTextColor(getColor(R.color.primary))
        binding.btnNext.setBackgroundColor(getColor(R.color.on_primary))

        // Every indicator gets the same background, and the selected look comes from isSelected.
        // updateIndicators runs again below to reapply that state.
        val indicatorDrawable = R.drawable.bg_page_indicator_dark
        listOf(binding.indicator1, binding.indicator2, binding.indicator3, binding.indicator4, binding.indicator5)
            .forEach { it.setBackgroundResource(indicatorDrawable) }

        updateIndicators(position)
    }

    private fun updateNavButtons(position: Int) {
        // INVISIBLE rather than GONE keeps the back button's space, so the layout does not shift
        // on the first page. The next button reads as start only on page 4.
        binding.btnBack.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        binding.btnNext.text = if (position == 4) getString(R.string.onboarding_btn_start)
        else getString(R.string.onboarding_btn_next)
    }

    fun updateIndicators(position: Int) {
        val indicators = listOf(
            binding.indicator1,
            binding.indicator2,
            binding.indicator3,
            binding.indicator4,
            binding.indicator5
        )

        // Exactly one indicator is selected when position is 0 to 4; for example, position 2
        // selects indicator3. Any other position selects none.
        indicators.forEachIndexed { index, view ->
            view.isSelected = index == position
        }
    }

    private fun applySystemBarColors() {

        window.statusBarColor = getColor(R.color.primary)
        window.navigationBarColor = getColor(R.color.primary)


        // A zero appearance under a mask of both light flags clears them. As a result, the status
        // and navigation bar icons are drawn for a dark background.
        window.insetsController?.setSystemBarsAppearance(
            0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        )
    }

    companion object {
        const val DEFAULT_SELECTED_ITEM_INDEX = 0
    }
}
