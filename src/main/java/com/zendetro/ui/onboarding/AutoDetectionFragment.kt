/*
 * Keeps the auto-detection switch and its stored flag in line with whether this app holds
 * notification listener access. onViewCreated creates the preference store and the switch
 * listener. onResume, which runs after it, recomputes the state each time the screen becomes
 * visible, so the switch refreshes when the user returns from system settings.
 */
package com.zendetro.ui.onboarding

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import app.security.PasscodeStore
import com.zendetro.databinding.FragmentOnboardingAutoDetectionBinding

class AutoDetectionFragment : Fragment() {

    private var binding: FragmentOnboardingAutoDetectionBinding? = null
    private lateinit var detectionPreferences: PasscodeStore
    private var suppressListener = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingAutoDetectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The secure setting is a colon-separated list of flattened component names. Access counts
        // as granted when any entry belongs to this app's package.
        val enabledListeners = android.provider.Settings.Secure.getString(
            requireContext().contentResolver,
            "enabled_notification_listeners"
        )

        val isGranted = !TextUtils.isEmpty(enabledListeners) &&
                enabledListeners?.split(":")?.any { listener ->
                    ComponentName.unflattenFromString(listener)?.packageName == requireContext().packageName
                } == true

        // Access alone does not turn detection back on once the user has switched it off
        val isEnabled = isGranted && detectionPreferences.prefs.getBoolean("auto_detection_enabled", true)

        // Setting isChecked from code fires the change listener. The flag makes the listener
        // return early, so this refresh neither rewrites the preference nor opens settings again.
        suppressListener = true
        binding!!.switchAutoDetection.isChecked = isEnabled
        // The result is written back, so missing access stores false. For example, turning the
        // switch on and coming back without granting access leaves it off and saved as off.
        detectionPreferences.prefs.edit { putBoolean("auto_detection_enabled", isEnabled) }
        suppressListener = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        detectionPreferences = PasscodeStore(requireContext(), 0)
        binding!!.switchAutoDetection.setOnCheckedChangeListener { _, isChecked ->
            if (suppressListener) return@setOnCheckedChangeListener

            detectionPreferences.prefs.edit { putBoolean("auto_detection_enabled", isChecked) }
            if (isChecked) {
                // Turning the switch on only records the choice. Access must still be granted in
                // system settings, and onResume checks it when the user returns.
                requireContext().startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            }
        }
    }

}
