/*
 * Drives app start under Robolectric. On a fresh install the splash starts onboarding. When
 * onboarding is done and a passcode is set, the splash starts the lock screen for a result, and an
 * OK result sends it on to MainActivity. passcodeScreen prepares that onboarded, locked state,
 * keeps the lock intent in lockIntent for later result delivery, and builds the lock activity;
 * type presses digit keys by resource name. Other tests cover the onboarding detection switch,
 * lockout after five wrong codes, inset padding and relocking on return from the background.
 */
package com.zendetro

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.currency.CurrencyCode
import app.currency.CurrencyFormatter
import app.security.PasscodeStore
import com.google.android.material.button.MaterialButton
import com.google.android.material.materialswitch.MaterialSwitch
import com.zendetro.detection.TransactionNotificationService
import com.zendetro.ui.onboarding.OnboardingActivity
import com.zendetro.ui.settings.PasscodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The cast gives access to isLockShown, which the last test reads.
     */
    private val app = RuntimeEnvironment.getApplication() as ZendeTroApp

    private fun launch(): Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Set only by passcodeScreen, so a test that reads it must call that helper first.
     */
    private lateinit var lockIntent: Intent

    private fun passcodeScreen(): Pair<SplashActivity, PasscodeActivity> {
        // The onboarding test finds onboarding_completed in these same preferences, so setting it
        // here lets the splash go to the lock instead of onboarding.
        PasscodeStore(app, 1).prefs.edit().putBoolean("onboarding_completed", true).commit()
        PasscodeStore(app).setPasscode("1234")
        val splash = launch() as SplashActivity
        // The lock is started for a result; its intent is kept so receiveResult can match it
        // later.
        lockIntent = shadowOf(splash).nextStartedActivityForResult.intent
        assertEquals(PasscodeActivity.MODE_ENTER, lockIntent.getStringExtra(PasscodeActivity.EXTRA_MODE))
        return splash to Robolectric.buildActivity(PasscodeActivity::class.java, lockIntent).setup().get()
    }

    /**
     * Each character maps to a view id named key_ plus the character; a character with no such id
     * gives 0, no view is found and the click fails.
     */
    private fun PasscodeActivity.type(code: String) = code.forEach { d ->
        findViewById<View>(resources.getIdentifier("key_$d", "id", packageName)).performClick()
    }

    @Test
    fun freshInstallOnboardsWithTheChosenCurrencyThenOpensTheMainScreen() {
        // With no onboarding flag, the splash starts onboarding with a plain start rather than for
        // a result.
        val onboarding = shadowOf(launch()).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, onboarding.component!!.className)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, onboarding).setup().get()
        val next = activity.findViewById<MaterialButton>(R.id.btnNext)
        // The first Next shows the currency page; idling lets the list bind its rows.
        next.performClick()
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(R.id.rvCurrencies)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvCurrencyCode).text == "INR" }.performClick()
        assertEquals("INR", app.getSharedPreferences("zendetro_currency_prefs", Context.MODE_PRIVATE).getString("selected_currency", null))
        assertTrue(CurrencyFormatter.isSpecialCurrency(app))
        next.performClick()
        ShadowLooper.idleMainLooper()
        // After INR is chosen, the next page carries the auto-detection switch.
        assertNotNull(activity.findViewById(R.id.switchAutoDetection)) // INR offers auto-detection
        // Two more pages lead to the last one, where Next reads as the start label.
        repeat(2) { next.performClick(); ShadowLooper.idleMainLooper() }
        assertEquals(activity.getString(R.string.onboarding_btn_start), next.text.toString())
        next.performClick()
        assertTrue(PasscodeStore(app, 1).prefs.getBoolean("onboarding_completed", false))
        // The last click records onboarding as done and starts MainActivity.
        assertEquals("com.zendetro.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun detectionSwitchedOffInOnboardingStaysOffOnResumeWhileListenerAccessIsGranted() {
        // Naming the service in this secure setting counts as granting notification-listener
        // access.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, TransactionNotificationService::class.java).flattenToString())
        CurrencyFormatter.setSelectedCurrency(app, CurrencyCode.INR)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        val next = onboarding.get().findViewById<MaterialButton>(R.id.btnNext)
        // INR is already selected, so two Nexts reach the page with the detection switch.
        repeat(2) { next.performClick(); ShadowLooper.idleMainLooper() }
        val switch = onboarding.get().findViewById<MaterialSwitch>(R.id.switchAutoDetection)
        assertTrue(switch.isChecked)
        switch.performClick()
        // With access granted, a resume must not switch detection back on.
        onboarding.pause().resume()
        assertFalse(switch.isChecked)
        // The off choice is stored, not only shown by the switch.
        assertFalse(PasscodeStore(app, 0).isAutoDetectionEnabled)
    }

    @Test
    fun passcodeLockRejectsAWrongCodeAndOpensTheMainScreenOnTheRightOne() {
        val (splash, lock) = passcodeScreen()
        // Four digits trigger a check; a wrong code shows the error and keeps the screen open.
        lock.type("1111")
        val error = lock.findViewById<TextView>(R.id.tv_error)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(lock.getString(R.string.passcode_error_wrong), error.text.toString())
        assertFalse(lock.isFinishing)
        lock.type("1234")
        assertTrue(lock.isFinishing)
        assertEquals(PasscodeActivity.RESULT_OK_CODE, shadowOf(lock).resultCode)
        // Robolectric does not pass the lock's result back by itself, so the test delivers it to
        // the splash.
        shadowOf(splash).receiveResult(lockIntent, PasscodeActivity.RESULT_OK_CODE, null)
        assertEquals("com.zendetro.MainActivity", shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun fiveWrongCodesLockTheScreenOutEvenForTheRightCode() {
        val (_, lock) = passcodeScreen()
        // Five rounds of four digits are five wrong attempts.
        repeat(5) { lock.type("0000") }
        assertTrue(PasscodeStore(app).isLockedOut)
        lock.type("1234")
        assertFalse(lock.isFinishing)
        assertTrue(lock.findViewById<TextView>(R.id.tv_error).text.toString().isNotEmpty())
    }

    @Test
    fun lockScreenPaddingFollowsTheInsetsWithoutGrowing() {
        val root = passcodeScreen().second.binding.root
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 40, 0, 60)).build()
        // Applying the same insets twice still gives 40 and 60, not 80 and 120, so padding is set
        // from the insets rather than added.
        repeat(2) { ViewCompat.dispatchApplyWindowInsets(root, insets) }
        assertEquals(listOf(40, 60), listOf(root.paddingTop, root.paddingBottom))
    }

    @Test
    fun returningFromTheBackgroundShowsTheLockAgain() {
        PasscodeStore(app).setPasscode("1234")
        // A plain Activity stands for any screen; stopping and restarting it acts as a return from
        // the background, after which the app starts PasscodeActivity and marks the lock as shown.
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        screen.pause().stop()
        screen.start()
        val lock = shadowOf(screen.get()).nextStartedActivity
        assertEquals(PasscodeActivity::class.java.name, lock.component!!.className)
        assertTrue(app.isLockShown)
    }
}
