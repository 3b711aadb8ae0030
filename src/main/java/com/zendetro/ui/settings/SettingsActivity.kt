/*
 * Shows the settings screen: a currency row, a notifications row and a security section whose rows
 * depend on whether a passcode is set. Passcode and biometric changes are made by launching
 * PasscodeActivity with a mode extra through three result launchers. Every passcode or biometric
 * result ends in refreshSecuritySection, which rebuilds the switches and row visibility from
 * PasscodeStore. That refresh detaches each switch's listener before setting its checked state, so
 * updating a switch from stored values never starts a new flow, and it also runs on every resume.
 * A changed currency is passed up to the caller with result code 1001.
 */
package com.zendetro.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.zendetro.R
import com.zendetro.databinding.ActivitySettingsBinding

import app.currency.CurrencyFormatter

import app.listeners.SettingsCheckListener
import app.listeners.SettingsClickListener
import app.security.PasscodeStore

class SettingsActivity : AppCompatActivity() {

    lateinit var binding: ActivitySettingsBinding
    lateinit var securityPrefs: PasscodeStore

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. The result code is ignored: the switch is redrawn from the stored state, so
     * a cancelled set or remove flips it back.
     */
    @JvmField val passcodeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            refreshSecuritySection()
        }

    @JvmField val currencyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) setResult(1001) // the main screen recreates itself with the new symbol
            refreshCurrencySubtitle()
        }

    /**
     * Used only by the biometric switch; here PasscodeActivity runs in enter mode as a passcode
     * check.
     */
    @JvmField val biometricLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Passcode verified: enable biometrics if the device can authenticate, then refresh the section
            if (it.resultCode == PasscodeActivity.RESULT_OK_CODE) {
                SettingsCheckListener(this, 1).onCheckedChanged(binding.switchBiometric, true)
            }
            // Runs after any result, so a cancelled check resets the switch to the stored
            // biometric flag.
            refreshSecuritySection()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Before setContentView
        enableEdgeToEdge()

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        securityPrefs = PasscodeStore(this)

        window.statusBarColor = getColor(R.color.primary)

        // Only the top padding takes the status bar height; the other sides keep their current
        // values.
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout) { v, insets ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingLeft, topInset, v.paddingRight, v.paddingBottom)
            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        refreshCurrencySubtitle()

        binding.currencySettingsItem.setOnClickListener {
            // The result comes back through currencyLauncher, which refreshes the subtitle.
            currencyLauncher.launch(CurrencySettingsActivity.createIntent(this))
        }

        // Notifications nav row
        binding.notificationSettingsItem.setOnClickListener {
            startActivity(Intent(this, NotificationSettingsActivity::class.java))
        }

        // Runs before the switch listeners below are set; it installs its own listeners, and the
        // ones below then replace them with the same behaviour.
        refreshSecuritySection()

        // Tapping the passcode row toggles the passcode switch
        binding.passcodeSettingsItem.setOnClickListener(SettingsClickListener(this, 4))

        // Passcode switch: ON -> MODE_SET, OFF -> MODE_REMOVE
        binding.switchPasscode.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                passcodeLauncher.launch(
                    Intent(this, PasscodeActivity::class.java).apply {
                        putExtra(PasscodeActivity.EXTRA_MODE, PasscodeActivity.MODE_SET)
                    }
                )
            } else {
                passcodeLauncher.launch(
                    Intent(this, PasscodeActivity::class.java).apply {
                        putExtra(PasscodeActivity.EXTRA_MODE, PasscodeActivity.MODE_REMOVE)
                    }
                )
            }
        }

        // Tapping the biometric row toggles the biometric switch
        binding.biometricSettingsItem.setOnClickListener(SettingsClickListener(this, 5))

        // Biometric switch: ON -> require passcode verification first, OFF -> disable biometric
        binding.switchBiometric.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Navigate to PasscodeActivity MODE_ENTER for passcode confirmation
                biometricLauncher.launch(
                    Intent(this, PasscodeActivity::class.java).apply {
                        putExtra(PasscodeActivity.EXTRA_MODE, PasscodeActivity.MODE_ENTER)
                    }
                )
            } else {
                // Turning biometrics off needs no passcode check and is stored at once.
                securityPrefs.setBiometricEnabled(false)
            }
        }

        binding.changePinItem.setOnClickListener {
            // Change mode first verifies the current passcode, then takes a new one through the
            // set steps.
            passcodeLauncher.launch(
                Intent(this, PasscodeActivity::class.java).apply {
                    putExtra(PasscodeActivity.EXTRA_MODE, PasscodeActivity.MODE_CHANGE)
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-check whether passcode/biometric capability changed while we were away
        refreshCurrencySubtitle()
        refreshSecuritySection()
    }

    // ── Currency ──────────────────────────────────────────────────────────────────

    fun refreshCurrencySubtitle() {
        // The subtitle shows the code and symbol of the stored selection, or a fixed text when
        // getSelectedCurrency returns null.
        val selectedCurrency = CurrencyFormatter.getSelectedCurrency(this)
        binding.currencySubtitle.text = if (selectedCurrency != null) {
            getString(R.string.settings_currency_subtitle, selectedCurrency.code, selectedCurrency.symbol)
        } else {
            "Not set"
        }
    }

    // ── Security section ──────────────────────────────────────────────────────────

    fun refreshSecuritySection() {
        val passcodeEnabled = securityPrefs.isPasscodeEnabled()

        // Update passcode switch without re-triggering the listener
        binding.switchPasscode.setOnCheckedChangeListener(null)
        binding.switchPasscode.isChecked = passcodeEnabled
        binding.switchPasscode.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                passcodeLauncher.launch(
                    Intent(this, PasscodeActivity::class.java).apply {
                        putExtra(PasscodeActivity.EXTRA_MODE, PasscodeActivity.MODE_SET)
                    }
                )
            } else {
                passcodeLauncher.launch(
                    Intent(this, PasscodeActivity::class.java).apply {
                        putExtra(PasscodeActivity.EXTRA_MODE, PasscodeActivity.MODE_REMOVE)
                    }
                )
            }
        }

        // Show/hide dependent rows
        val vis = if (passcodeEnabled) View.VISIBLE else View.GONE
        // The biometric divider follows the passcode alone, while the biometric row also needs
        // device support, so the divider can show without its row.
        binding.dividerBiometric.visibility = vis

        // Biometric row only visible when passcode is enabled AND device supports biometrics
        val biometricCapable = if (passcodeEnabled) {
            BiometricManager.from(applicationContext)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
                BiometricManager.BIOMETRIC_SUCCESS
        } else false
        binding.biometricSettingsItem.visibility =
            if (passcodeEnabled && biometricCapable) View.VISIBLE else View.GONE

        binding.dividerChangePin.visibility = vis
        // Changing the PIN is only offered while a passcode is set.
        binding.changePinItem.visibility = vis

        // Update biometric switch without re-triggering listener
        binding.switchBiometric.setOnCheckedChangeListener(null)
        // Reads the flag key directly from the store's preferences; with no stored value the
        // switch shows as off.
        binding.switchBiometric.isChecked =
            securityPrefs.prefs.getBoolean("biometric_enabled", false)
        // Same behaviour as the listener set in onCreate: turning it on goes through the passcode
        // check, turning it off stores the change at once.
        binding.switchBiometric.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Navigate to PasscodeActivity MODE_ENTER for passcode confirmation
                biometricLauncher.launch(
                    Intent(this, PasscodeActivity::class.java).apply {
                        putExtra(PasscodeActivity.EXTRA_MODE, PasscodeActivity.MODE_ENTER)
                    }
                )
            } else {
                securityPrefs.setBiometricEnabled(false)
            }
        }
    }
}
