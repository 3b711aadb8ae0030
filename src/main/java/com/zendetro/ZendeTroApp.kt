/*
 * Sets up the process once: notification channels, a daily unique FlashbackWorker job, and
 * lifecycle callbacks that count started activities. When that count drops to zero outside a
 * configuration change the app is marked as in the background, and the next activity start then
 * launches the passcode screen if a passcode is enabled and no lock is already showing.
 */
package com.zendetro

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.security.PasscodeStore
import com.zendetro.flashback.FlashbackWorker
import com.zendetro.ui.settings.PasscodeActivity
import java.util.concurrent.TimeUnit

// The app process: notification channels, the daily flashback check, and the passcode lock shown again when the app returns from the background.
class ZendeTroApp : Application(), Application.ActivityLifecycleCallbacks, Configuration.Provider {

    // The app went to the background since the last unlock
    @JvmField var isInBackground = false

    // The lock screen is already shown
    @JvmField var isLockShown = false

    /**
     * Activities started but not yet stopped; opening B from A goes 1, 2, then 1 as A stops, so
     * moving between screens never reaches 0.
     */
    private var startedActivities = 0

    companion object {
        /**
         * Set in onCreate; SplashActivity reaches the lock flag through it.
         */
        @JvmField var instance: ZendeTroApp? = null
    }

    /**
     * Runs once per process start; enqueueing under a unique name with KEEP leaves an already
     * scheduled flashback job as it is rather than starting its delay over.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        createNotificationChannels()
        registerActivityLifecycleCallbacks(this)
        // FlashbackWorker checks daily, from the day after the first start, and generates last month's flashback on the 1st-2nd
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("monthly_flashback", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<FlashbackWorker>(1, TimeUnit.DAYS).setInitialDelay(1, TimeUnit.DAYS).build())
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    private fun createNotificationChannels() {
        // NotificationChannel exists from Android 8.0 (API 26); older versions post without
        // channels.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(
            NotificationChannel("transaction_confirmation", "Transaction confirmation", NotificationManager.IMPORTANCE_HIGH)
        )
        manager.createNotificationChannel(
            NotificationChannel("monthly_flashback", "Monthly flashback", NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1 && isInBackground && !isLockShown && PasscodeStore(this).isPasscodeEnabled) {
            isLockShown = true
            activity.startActivity(
                Intent(activity, PasscodeActivity::class.java)
                    .putExtra(PasscodeActivity.EXTRA_MODE, PasscodeActivity.MODE_ENTER)
            )
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Rotation stops and restarts an activity; isChangingConfigurations keeps that from
        // counting as going to the background.
        startedActivities--
        if (startedActivities == 0 && !activity.isChangingConfigurations) {
            isInBackground = true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
