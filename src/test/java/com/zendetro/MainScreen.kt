package com.zendetro

import android.os.Looper
import androidx.fragment.app.Fragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Test helpers: idling the main looper until a check holds, and the main screen (tutorial seen) with the bottom-nav tab [tabId] selected, and that tab's fragment.
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> mainTab(tabId: Int): Pair<MainActivity, T> {
    // A first-run tutorial dialog would otherwise open over the tab.
    RuntimeEnvironment.getApplication().getSharedPreferences("zendetro_prefs", 0).edit().putBoolean("tutorial_shown", true).commit()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.binding.bottomNav.selectedItemId = tabId
    shadowOf(Looper.getMainLooper()).idle()
    // The nav host's primary navigation fragment is the selected tab's fragment. The cast to T is
    // unchecked.
    return main to main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as T
}

// Runs the main looper until [check] holds or [timeoutMs] passes.
fun idleUntil(timeoutMs: Long = 5_000, check: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    // The check runs before the first idle. On timeout this returns silently, so callers must
    // assert themselves.
    while (!check() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
}

// As idleUntil, and fails when [check] never holds.
fun waitFor(check: () -> Boolean) {
    idleUntil(20_000, check)
    // The check runs once more after the wait, so a condition met on the last round still passes.
    assertTrue(check())
}
