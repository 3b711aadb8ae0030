/*
 * Shows a four-digit keypad screen whose behaviour depends on the mode string in the intent:
 * setting a new passcode with a confirm step, entering it to unlock, changing it, or removing it.
 * onCreate reads the mode, sets titles and key visibility, and wires the keys. Each digit goes
 * through onDigit, and the fourth digit hands the whole entry to onFourDigits, which branches on
 * mode. The entry is held in passcodeInput and the first of the two set entries in
 * pendingPasscode, and updateDots redraws the dots from the entry's length after every change. The
 * stored passcode, biometric flag and lockout timing come from PasscodeStore, and a lifecycle
 * coroutine in lockoutJob drives the lockout countdown.
 */
package com.zendetro.ui.settings

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.AnimationUtils

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.zendetro.R
import com.zendetro.databinding.ActivityPasscodeBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.listeners.PasscodeBiometricCallback
import app.listeners.PasscodeRunnable
import app.security.PasscodeStore

class PasscodeActivity : AppCompatActivity() {

    lateinit var binding: ActivityPasscodeBinding
    lateinit var securityPrefs: PasscodeStore

    /**
     * Starts as enter mode and is replaced from the intent in onCreate; change mode later switches
     * it to set mode, so the new passcode goes through the set-and-confirm steps.
     */
    @JvmField
    var mode = MODE_ENTER
    /**
     * Digits typed so far, never more than four; its length drives the dots, and it is cleared
     * after each full entry is handled.
     */
    @JvmField
    var passcodeInput = ""
    /**
     * Empty until the first entry in set mode; while it is not empty, the next four digits are
     * compared with it instead of being kept as a first entry.
     */
    @JvmField
    var pendingPasscode = ""
    @JvmField
    var confirming = false
    /**
     * True only in change mode until the old passcode is verified, and cleared at the moment mode
     * becomes set mode.
     */
    @JvmField
    var changeMode = false
    /**
     * Kept so that a new countdown can cancel the previous one and onDestroy can stop it.
     */
    var lockoutJob: Job? = null

    /**
     * Lazy because binding is only assigned in onCreate; reading a lateinit property before then
     * throws.
     */
    val dotViews: List<View> by lazy {
        listOf(binding.pinDot1, binding.pinDot2, binding.pinDot3, binding.pinDot4)
    }

    // In enter mode the lock screen cannot be dismissed; the task goes to the background instead
    override fun onBackPressed() {
        if (mode == MODE_ENTER) {
            moveTaskToBack(true)
        } else {
            setResult(Companion.RESULT_CANCELED)
            super.onBackPressed()
        }
    }

    /**
     * Modes travel as the EXTRA_MODE string extra. The result codes are this screen's own values,
     * 100 for success and 101 for cancel, and callers compare results against these constants
     * rather than the platform ones.
     */
    companion object {
        const val EXTRA_MODE = "extra_mode"
        const val MODE_SET = "mode_set"
        const val MODE_ENTER = "mode_enter"
        const val MODE_CHANGE = "mode_change"
        const val MODE_REMOVE = "mode_remove"
        const val RESULT_OK_CODE = 100
        const val RESULT_CANCELED = 101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Before setContentView
        enableEdgeToEdge()

        binding = ActivityPasscodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        securityPrefs = PasscodeStore(this)

        window.statusBarColor = getColor(R.color.surface)

        // Captured once, before any insets arrive, so each dispatch can start again from the
        // layout's own padding.
        val basePadding = Insets.of(binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, binding.root.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Back to the layout's own padding first, so the insets add to it and not to the last dispatch's
            v.setPadding(basePadding.left, basePadding.top, basePadding.right, basePadding.bottom)
            // Example: a layout top padding of 16 and a status bar of 24 give 40 on every
            // dispatch, where adding to the previous result would give 64 on the next one.
            v.setPadding(
                systemBars.left + v.paddingLeft,
                systemBars.top + v.paddingTop,
                systemBars.right + v.paddingRight,
                systemBars.bottom + v.paddingBottom
            )
            insets
        }

        // A missing extra falls back to enter mode, so launching without a mode shows the unlock
        // screen.
        mode = intent.getStringExtra(EXTRA_MODE) ?: MODE_ENTER

        // Only these four strings set titles; any other value keeps the layout's defaults, and
        // onFourDigits also matches no branch for it.
        when (mode) {
            MODE_SET -> {
                binding.tvTitle.text = getString(R.string.passcode_title_set)
                binding.tvSubtitle.text = getString(R.string.passcode_subtitle_set)
                binding.btnCancel.visibility = View.VISIBLE
                binding.keyBiometric.visibility = View.INVISIBLE
            }
            MODE_ENTER -> {
                binding.tvTitle.text = getString(R.string.passcode_title_enter)
                binding.tvSubtitle.text = getString(R.string.passcode_subtitle_enter)
                binding.btnCancel.visibility = View.GONE
                // Biometric key visible only when biometric is enabled and available on the device
                val biometricEnabled = securityPrefs.prefs.getBoolean("biometric_enabled", false)
                // Uses the same BIOMETRIC_WEAK class that the prompt later allows, so the key only
                // shows when that prompt can run.
                val canAuth = if (biometricEnabled) {
                    BiometricManager.from(applicationContext)
                        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
                        BiometricManager.BIOMETRIC_SUCCESS
                } else false
                binding.keyBiometric.visibility = if (canAuth) View.VISIBLE else View.INVISIBLE
            }
            MODE_CHANGE -> {
                // Marks that the first four digits must match the current passcode before a new
                // one is accepted.
                changeMode = true
                binding.tvTitle.text = getString(R.string.passcode_title_verify)
                binding.tvSubtitle.text = getString(R.string.passcode_subtitle_change)
                binding.btnCancel.visibility = View.VISIBLE
                binding.keyBiometric.visibility = View.INVISIBLE
            }
            MODE_REMOVE -> {
                binding.tvTitle.text = getString(R.string.passcode_title_verify)
                binding.tvSubtitle.text = getString(R.string.passcode_subtitle_change)
                binding.btnCancel.visibility = View.VISIBLE
                binding.keyBiometric.visibility = View.INVISIBLE
            }
        }
        // The key's word shows with it
        (binding.keyBiometric.parent as View).visibility = binding.keyBiometric.visibility

        // Cancel reports this screen's own cancel code 101 and closes it.
        binding.btnCancel.setOnClickListener {
            setResult(Companion.RESULT_CANCELED)
            finish()
        }

        // Start lockout countdown if currently locked out
        if (securityPrefs.isLockedOut()) {
            // Starting the countdown here covers a screen that opens while a lockout from an
            // earlier attempt is still running.
            showLockoutCountdown()
        }

        // Wire numpad
        mapOf(
            binding.key0 to "0", binding.key1 to "1", binding.key2 to "2",
            binding.key3 to "3", binding.key4 to "4", binding.key5 to "5",
            binding.key6 to "6", binding.key7 to "7", binding.key8 to "8",
            binding.key9 to "9"
        ).forEach { (view, digit) ->
            view.setOnClickListener {
                performHaptic(it)
                onDigit(digit)
            }
        }

        binding.keyBackspace.setOnClickListener {
            performHaptic(it)
            onBackspace()
        }

        binding.keyBiometric.setOnClickListener {
            performHaptic(it)
            authenticateWithBiometrics()
        }

        // In MODE_ENTER, show the biometric prompt right away when biometric is enabled and available
        if (mode == MODE_ENTER) {
            val biometricEnabled = securityPrefs.prefs.getBoolean("biometric_enabled", false)
            // Makes the same two checks as the key's visibility, so the automatic prompt and the
            // key appear together.
            if (biometricEnabled &&
                BiometricManager.from(applicationContext)
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
                BiometricManager.BIOMETRIC_SUCCESS
            ) {
                // Show the prompt after a short delay
                binding.root.postDelayed({ authenticateWithBiometrics() }, 300)
            }
        }
    }

    private fun performHaptic(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    override fun onDestroy() {
        super.onDestroy()
        lockoutJob?.cancel()
    }

    private fun onDigit(digit: String) {
        // A fifth digit is ignored; the entry only shrinks through backspace or after onFourDigits
        // has handled it.
        if (passcodeInput.length >= 4) return
        passcodeInput += digit
        updateDots()
        // Only reaching exactly four triggers handling, so each full entry is checked once.
        if (passcodeInput.length == 4) onFourDigits()
    }

    private fun onBackspace() {
        if (passcodeInput.isEmpty()) return
        passcodeInput = passcodeInput.dropLast(1)
        updateDots()
        // Hides any error so that a corrected entry starts without the old message.
        binding.tvError.visibility = View.GONE
    }

    /**
     * Example: with two digits typed, dots 0 and 1 are selected and dots 2 and 3 are not.
     */
    fun updateDots() {
        dotViews.forEachIndexed { index, dot ->
            dot.isSelected = index < passcodeInput.length
        }
    }

    private fun onFourDigits() {
        when (mode) {
            MODE_SET -> {
                if (pendingPasscode.isEmpty()) {
                    // First entry — ask for confirmation
                    pendingPasscode = passcodeInput
                    // Cleared so the second entry starts empty, while pendingPasscode keeps the
                    // first.
                    passcodeInput = ""
                    updateDots()
                    binding.tvTitle.text = getString(R.string.passcode_subtitle_set2)
                    binding.tvError.visibility = View.GONE
                } else {
                    // Second entry — compare
                    if (passcodeInput == pendingPasscode) {
                        securityPrefs.enablePasscode(passcodeInput)
                        setResult(RESULT_OK_CODE)
                        finish()
                    } else {
                        // A mismatch discards both entries, so the user starts again from the
                        // first one.
                        pendingPasscode = ""
                        passcodeInput = ""
                        updateDots()
                        binding.tvTitle.text = getString(R.string.passcode_title_set)
                        showError(getString(R.string.passcode_mismatch_error))
                    }
                }
            }
            MODE_ENTER -> {
                // Brute-force lockout enforcement
                if (securityPrefs.isLockedOut()) {
                    // While locked out, digits are discarded without being checked, so entries
                    // made during the countdown never reach verification.
                    passcodeInput = ""
                    updateDots()
                    return
                }
                // Unlocks (and clears the app's lock flags), or shows the error / the lockout countdown
                PasscodeRunnable(this, 1).run()
                // Cleared after the runnable returns, whether or not it unlocked.
                passcodeInput = ""
                updateDots()
            }
            MODE_CHANGE -> {
                if (securityPrefs.verifyPasscode(passcodeInput)) {
                    if (changeMode) {
                        // Clearing changeMode and switching to set mode sends the next four digits
                        // through the set branch and its confirm step; pendingPasscode is empty,
                        // so they count as the first entry.
                        changeMode = false
                        pendingPasscode = ""
                        passcodeInput = ""
                        updateDots()
                        mode = MODE_SET
                        binding.tvTitle.text = getString(R.string.passcode_title_set)
                    } else {
                        setResult(RESULT_OK_CODE)
                        finish()
                    }
                } else {
                    onError()
                }
            }
            MODE_REMOVE -> {
                if (securityPrefs.verifyPasscode(passcodeInput)) {
                    securityPrefs.disablePasscode()
                    setResult(RESULT_OK_CODE)
                    finish()
                } else {
                    onError()
                }
            }
        }
    }

    /**
     * Clears the entry and shows the generic wrong-passcode message; change and remove modes call
     * it after a failed check.
     */
    private fun onError() {
        passcodeInput = ""
        updateDots()
        showError(getString(R.string.passcode_error_wrong))
    }

    fun showError(message: String) {
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
        // The shake plays on the dots container, so the keypad itself stays still.
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake)
        binding.pinDotsContainer.startAnimation(shake)
        // Hide the error shortly afterwards
        binding.root.postDelayed({ binding.tvError.visibility = View.GONE }, 500L)
    }

    // Live lockout countdown, updates every second
    fun showLockoutCountdown() {
        // Cancels any running countdown so that two loops never update the same views.
        lockoutJob?.cancel()
        lockoutJob = lifecycleScope.launch(block = countdown@{
            var secondsUntilUnlock = 0
            while (true) {
                // The remaining time is read again from the store on each tick instead of being
                // counted down locally.
                val remaining = securityPrefs.lockoutRemainingMs()
                // Once the lockout has passed, the message is hidden, Cancel is enabled again and
                // the coroutine ends.
                if (remaining <= 0L) {
                    binding.tvError.visibility = View.GONE
                    binding.btnCancel.isEnabled = true
                    return@countdown
                }
                // Rounds up: 1500 ms remaining gives (1500 + 999) / 1000 = 2 seconds, and 1 ms
                // gives 1, so the text never reads 0 while the lockout still holds.
                secondsUntilUnlock = ((remaining + 999) / 1000).toInt()
                binding.tvError.text = getString(R.string.passcode_lockout_countdown, secondsUntilUnlock)
                // Cancel stays disabled while the lockout lasts
                binding.btnCancel.isEnabled = false
                binding.btnCancel.alpha = 1f
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.setTextColor(getColor(R.color.error))
                // delay suspends without blocking the main thread, and cancelling the job ends the
                // loop here.
                delay(1_000L)
            }
        })
    }

    // Biometric authentication via BiometricPrompt
    fun authenticateWithBiometrics() {
        // The main executor delivers the callback on the UI thread, where it can update the views.
        val executor = mainExecutor
        // Authentication results go to PasscodeBiometricCallback, which receives this activity.
        val callback = PasscodeBiometricCallback(this)

        val biometricPrompt = BiometricPrompt(this, executor, callback)
        // BiometricPrompt requires a negative button text when device credential is not among the
        // allowed authenticators.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_prompt_title))
            .setSubtitle(getString(R.string.biometric_prompt_subtitle))
            .setNegativeButtonText(getString(R.string.biometric_prompt_negative))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .build()
        biometricPrompt.authenticate(promptInfo)
    }
}
