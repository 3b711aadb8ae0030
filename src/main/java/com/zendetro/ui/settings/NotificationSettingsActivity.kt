/*
 * Lets the user turn automatic transaction detection on or off by granting this app
 * notification-listener access in system settings. The detection controls appear only when
 * CurrencyFormatter reports a special currency; otherwise an info card is shown instead. Toggling
 * the switch stores the choice in PasscodeStore's preferences and opens system settings, and
 * onResume then reads the actual grant from secure settings and rewrites both the switch and the
 * preference to match.
 */
package com.zendetro.ui.settings

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zendetro.R
import com.zendetro.databinding.ActivityNotificationSettingsBinding
import app.currency.CurrencyFormatter
import app.listeners.NotificationClickListener
import app.security.PasscodeStore

class NotificationSettingsActivity : AppCompatActivity() {

    lateinit var binding: ActivityNotificationSettingsBinding
    lateinit var detectionPreferences: PasscodeStore

    // True while onResume updates the switch state
    var updatingSwitch: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        
        binding = ActivityNotificationSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        window.statusBarColor = getColor(R.color.primary)
        // Clearing the light-status-bar flag keeps the status bar icons light over the
        // primary-coloured bar.
        window.decorView.systemUiVisibility = 
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBar) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, view.paddingBottom)
            insets
        }

        detectionPreferences = PasscodeStore(this, 0)

        binding.toolbar.setNavigationOnClickListener(NotificationClickListener(this, 2))
        
        val isSpecialCurrency = CurrencyFormatter.isSpecialCurrency(this)
        binding.autoDetectionToggle.visibility = if (isSpecialCurrency) View.VISIBLE else View.GONE
        binding.infoText.visibility = if (isSpecialCurrency) View.VISIBLE else View.GONE
        
        binding.nonInrInfoCard.visibility = if (isSpecialCurrency) View.GONE else View.VISIBLE

        binding.notificationSettings.setOnClickListener(NotificationClickListener(this, 0))
        
        // Setting isChecked in code also fires this listener, so the updatingSwitch guard keeps
        // onResume's sync from rewriting the preference and reopening system settings.
        binding.switchAutoDetection.setOnCheckedChangeListener { _, isChecked ->
            if (updatingSwitch) return@setOnCheckedChangeListener
            detectionPreferences.prefs.edit().putBoolean("auto_detection_enabled", isChecked).apply()
            openNotificationSettings()
        }
        
        binding.autoDetectionToggle.setOnClickListener(NotificationClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        if (!CurrencyFormatter.isSpecialCurrency(this)) return
        
        val enabledListeners = Settings.Secure.getString(
            contentResolver,
            "enabled_notification_listeners"
        )
        // The secure setting is a colon-separated list of flattened component names, and a null or
        // empty value means no listener is enabled. Only the package is compared, so any listener
        // component of this app counts: for example "a.b/.X:" followed by this package and "/.Svc"
        // splits into two entries, and the second one matches.
        val isEnabled = !TextUtils.isEmpty(enabledListeners) &&
            enabledListeners!!.split(":")
                .any { componentName ->
                    val cn = ComponentName.unflattenFromString(componentName)
                    cn?.packageName == packageName
                }

        updatingSwitch = true
        binding.switchAutoDetection.isChecked = isEnabled
        detectionPreferences.prefs.edit()
            .putBoolean("auto_detection_enabled", isEnabled)
            .apply()
        updatingSwitch = false
    }

    /**
     * Tries the detail page for this app's listener component, then the general listener list,
     * then the main settings screen, moving on only when the previous start threw; an exception
     * from the last start is not caught.
     */
    fun openNotificationSettings() {
        try {
            val intent = Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS")
                .putExtra(
                    "android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME",
                    ComponentName(packageName, "com.zendetro.detection.TransactionNotificationService")
                        .flattenToString()
                )
            startActivity(intent)
        } catch (e: Exception) {
            try {
                startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
            } catch (e2: Exception) {
                startActivity(Intent("android.settings.SETTINGS"))
            }
        }
    }
}
