/*
 * Drives the passcode and biometric switches in settings from end to end. Helpers click a settings
 * view and capture the intent it started for a result. They run the passcode screen on that
 * intent, type digits on its keypad and hand its result code back to settings. restart replays the
 * app launch to see whether the lock screen or the main screen opens first. Assertions read
 * PasscodeStore, the switches and whether the lock screen is finishing.
 */
package com.zendetro.ui.settings

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.security.PasscodeStore
import com.zendetro.R
import com.zendetro.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = PasscodeStore(app)
    /**
     * Indexed by digit: for the character '7', '7' - '0' is 7, which selects R.id.key_7.
     */
    private val keys = listOf(R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4,
        R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9)

    // Starts the app as the launcher does and returns the screen it opened
    private fun restart(): Intent {
        // Onboarding is marked complete first; the intent returned is the one splash started for a
        // result if there is one, otherwise its plain next start.
        app.getSharedPreferences("zendetro_onboarding", 0).edit().putBoolean("onboarding_completed", true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return shadowOf(splash).nextStartedActivityForResult?.intent ?: shadowOf(splash).nextStartedActivity
    }

    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    // Taps [viewId] in settings and returns the intent it started for a result
    private fun tap(settings: SettingsActivity, viewId: Int): Intent {
        settings.findViewById<View>(viewId).performClick()
        // Throws, failing the test, if the click started nothing for a result.
        return shadowOf(settings).nextStartedActivityForResult.intent
    }

    private fun type(activity: PasscodeActivity, vararg codes: String) =
        codes.forEach { code -> code.forEach { activity.findViewById<View>(keys[it - '0']).performClick() } }

    // Runs the passcode screen [request] asks for, types [codes] and hands its result back to settings
    private fun passcode(settings: SettingsActivity, request: Intent, vararg codes: String): PasscodeActivity {
        val lock = Robolectric.buildActivity(PasscodeActivity::class.java, request).setup().get()
        type(lock, *codes)
        // The result goes back only when the lock is finishing; a lock still waiting for digits
        // hands nothing to settings.
        if (lock.isFinishing) shadowOf(settings).receiveResult(request, shadowOf(lock).resultCode, null)
        return lock
    }

    @Test
    fun passcodeIsSetChangedAndRemovedFromSettings() {
        val settings = settings()
        val set = tap(settings, R.id.switch_passcode)
        assertEquals(PasscodeActivity.MODE_SET, set.getStringExtra(PasscodeActivity.EXTRA_MODE))
        // Set mode takes the code twice; 4321 differs from 1234, so the screen stays open with the
        // mismatch error and nothing is stored.
        val lock = passcode(settings, set, "1234", "4321")
        assertFalse(lock.isFinishing)
        assertEquals(app.getString(R.string.passcode_mismatch_error), lock.findViewById<TextView>(R.id.tv_error).text)
        assertFalse(store.isPasscodeEnabled)
        type(lock, "1234", "1234")
        // The digits were typed on the same lock rather than through passcode, so the result is
        // delivered here by hand.
        shadowOf(settings).receiveResult(set, shadowOf(lock).resultCode, null)
        assertTrue(store.verifyPasscode("1234"))
        assertEquals(PasscodeActivity.MODE_ENTER, restart().getStringExtra(PasscodeActivity.EXTRA_MODE))
        assertTrue(settings.findViewById<CompoundButton>(R.id.switch_passcode).isChecked)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.change_pin_item).visibility)

        val change = tap(settings, R.id.change_pin_item)
        // 0000 is not the current code, so the change stops there; the next run types 1234, then
        // 5678 twice as the new code and its confirmation.
        assertFalse(passcode(settings, change, "0000").isFinishing)
        assertTrue(passcode(settings, change, "1234", "5678", "5678").isFinishing)
        // The launch gate built from restart's intent rejects the old 1234 and accepts 5678.
        val gate = Robolectric.buildActivity(PasscodeActivity::class.java, restart()).setup().get()
        type(gate, "1234")
        assertFalse(gate.isFinishing)
        type(gate, "5678")
        assertTrue(gate.isFinishing)

        val remove = tap(settings, R.id.passcode_settings_item)
        assertEquals(PasscodeActivity.MODE_REMOVE, remove.getStringExtra(PasscodeActivity.EXTRA_MODE))
        assertTrue(passcode(settings, remove, "5678").isFinishing)
        assertFalse(store.isPasscodeEnabled)
        assertFalse(settings.findViewById<CompoundButton>(R.id.switch_passcode).isChecked)
        // With no passcode set, launch goes straight to the main activity.
        assertEquals("com.zendetro.MainActivity", restart().component?.className)
    }

    @Test
    fun biometricsTurnOnOnlyAfterThePasscodeCheckOnADeviceThatCanAuthenticate() {
        store.setPasscode("1234")
        val device = Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java))
        device.setCanAuthenticate(false)
        val settings = settings()
        val biometric = settings.findViewById<CompoundButton>(R.id.switch_biometric)
        // A lambda, so each call rereads the preference instead of using a value captured once.
        val enabled = { store.prefs.getBoolean("biometric_enabled", false) }

        // Even after a correct code, a device that cannot authenticate gets the not-available
        // toast, and both the flag and the switch stay off.
        passcode(settings, tap(settings, R.id.switch_biometric), "1234")
        assertEquals(app.getString(R.string.biometric_not_available), ShadowToast.getTextOfLatestToast())
        assertFalse(enabled())
        assertFalse(biometric.isChecked)

        device.setCanAuthenticate(true)
        val cancelled = tap(settings, R.id.switch_biometric)
        assertEquals(PasscodeActivity.MODE_ENTER, cancelled.getStringExtra(PasscodeActivity.EXTRA_MODE))
        // A cancelled check leaves both the stored flag and the switch off.
        shadowOf(settings).receiveResult(cancelled, PasscodeActivity.RESULT_CANCELED, null)
        assertFalse(enabled())
        assertFalse(biometric.isChecked)

        passcode(settings, tap(settings, R.id.switch_biometric), "1234")
        // Only a correct code on a device that can authenticate turns biometrics on.
        assertTrue(enabled())
        assertTrue(biometric.isChecked)
    }
}
