/*
 * Checks that the notification settings screen shows the auto-detection toggle only when the
 * selected currency is INR. Switching it on writes the flag to shared preferences and opens the
 * system page for notification listener access. For other currencies the toggle is gone and an
 * info card shows instead.
 */
package com.zendetro.ui.settings

import android.content.Context
import android.view.View
import app.currency.CurrencyCode
import app.currency.CurrencyFormatter
import com.zendetro.R
import com.google.android.material.materialswitch.MaterialSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun autoDetectionSwitchStoresTheFlagAndOpensListenerAccess() {
        // The currency is stored before the activity is built, because the toggle's visibility is
        // asserted right after setup.
        CurrencyFormatter.setSelectedCurrency(app, CurrencyCode.INR)
        val activity = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.auto_detection_toggle).visibility)
        activity.findViewById<MaterialSwitch>(R.id.switchAutoDetection).performClick()
        val prefs = app.getSharedPreferences("transaction_detection_prefs", Context.MODE_PRIVATE)
        // With a default of false, a missing key fails the check as well.
        assertTrue(prefs.getBoolean("auto_detection_enabled", false))
        assertEquals("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS",
            shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun autoDetectionIsHiddenForOtherCurrencies() {
        CurrencyFormatter.setSelectedCurrency(app, CurrencyCode.USD)
        val activity = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.auto_detection_toggle).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nonInrInfoCard).visibility)
    }
}
