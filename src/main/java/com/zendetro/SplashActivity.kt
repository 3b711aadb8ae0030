/*
 * Routes the launch to onboarding, the passcode screen, or the main screen, in that order of
 * checks.
 */
package com.zendetro

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.security.PasscodeStore
import com.zendetro.ui.onboarding.OnboardingActivity
import com.zendetro.ui.settings.PasscodeActivity

// Launcher: onboarding on first start, then the passcode lock when one is set, then the main screen.
class SplashActivity : AppCompatActivity() {

    /**
     * Registered as a field so it exists before the activity starts; any result other than
     * RESULT_OK_CODE finishes the splash instead of opening the main screen.
     */
    private val passcodeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == PasscodeActivity.RESULT_OK_CODE) openMain() else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated splash skips routing, so the next screen is not launched a second time.
        if (savedInstanceState != null) return

        if (!PasscodeStore(this, 1).prefs.getBoolean("onboarding_completed", false)) {
            startActivity(Intent(this, OnboardingActivity::class.java))
            finish()
        } else if (PasscodeStore(this).isPasscodeEnabled) {
            // Marking the lock as shown keeps ZendeTroApp from starting a second passcode screen
            // when activities start.
            ZendeTroApp.instance?.isLockShown = true
            passcodeLauncher.launch(
                Intent(this, PasscodeActivity::class.java)
                    .putExtra(PasscodeActivity.EXTRA_MODE, PasscodeActivity.MODE_ENTER)
            )
        } else {
            openMain()
        }
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
