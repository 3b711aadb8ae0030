/*
 * Onboarding page where the user turns reminder notifications on and is warned when the system
 * blocks notifications for this app. The switch state lives in the "notification_reminder_enabled"
 * preference. The change listener writes that preference, updates the thumb icon and shows the
 * warning card when reminders are on but notifications are disabled. updateWarningVisibility
 * repeats the check on view creation and on every resume, so the card refreshes after the user
 * returns from the settings screen the button opens.
 */
package com.zendetro.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.security.PasscodeStore
import com.zendetro.R
import com.zendetro.databinding.FragmentOnboardingNotificationBinding

class NotificationPermissionFragment : Fragment() {

    private var binding: FragmentOnboardingNotificationBinding? = null
    private lateinit var preferences: PasscodeStore

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        updateThumbIcon(isGranted)

        binding!!.switchNotification.isChecked =
            preferences.prefs.getBoolean("notification_reminder_enabled", false)

        updateWarningVisibility()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingNotificationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        updateWarningVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The store is created before the switch is read below. The lateinit field would throw if
        // it were used earlier.
        preferences = PasscodeStore(requireContext(), 1)
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, v.paddingBottom)
            insets
        }
        updateThumbIcon(binding!!.switchNotification.isChecked)

        binding!!.btnEnableNotification.setOnClickListener {
            // Open the system notification settings for this app
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            }
            startActivity(intent)
        }
        // The stored value is applied before the listener is attached below, so restoring it does
        // not fire the listener and rewrite the same value.
        binding!!.switchNotification.isChecked = preferences.prefs.getBoolean("notification_reminder_enabled", false)
        updateThumbIcon(preferences.prefs.getBoolean("notification_reminder_enabled", false))
        updateWarningVisibility()

        // For example, turning the switch on while notifications are blocked at system level shows
        // the warning card. Turning it off hides the card whatever the system state.
        binding!!.switchNotification.setOnCheckedChangeListener { _, isChecked ->
            preferences.prefs.edit { putBoolean("notification_reminder_enabled", isChecked) }
            updateThumbIcon(isChecked)
            val notificationManager = NotificationManagerCompat.from(requireContext())
            val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
            binding!!.cardNotificationDisabled.visibility =
                if (isChecked && !areNotificationsEnabled) View.VISIBLE else View.GONE
        }
    }

    /**
     * The warning shows only when the switch is on and notifications are blocked. Every other
     * combination hides it.
     */
    private fun updateWarningVisibility() {
        val isSwitchOn = binding!!.switchNotification.isChecked
        val notificationManager = NotificationManagerCompat.from(requireContext())
        val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
        binding!!.cardNotificationDisabled.visibility =
            if (isSwitchOn && !areNotificationsEnabled) View.VISIBLE else View.GONE
    }

    /**
     * A checked switch gets the check icon on its thumb, and an unchecked one has its icon cleared
     * with null.
     */
    private fun updateThumbIcon(isChecked: Boolean) {
        if (isChecked) {
            binding!!.switchNotification.setThumbIconResource(R.drawable.ic_switch_check)
        } else {
            binding!!.switchNotification.setThumbIconDrawable(null)
        }
    }
}
