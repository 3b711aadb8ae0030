/*
 * Reacts to the result of the biometric prompt for PasscodeActivity. Success unlocks and closes
 * the activity with its OK code. An error only checks its argument, so the screen stays open for
 * passcode entry.
 */
package app.listeners;

import com.zendetro.ZendeTroApp;
import com.zendetro.ui.settings.PasscodeActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.biometric.BiometricPrompt;

public final class PasscodeBiometricCallback extends BiometricPrompt.AuthenticationCallback {
  public final PasscodeActivity activity;

  public PasscodeBiometricCallback(PasscodeActivity passcodeActivity) {
    this.activity = passcodeActivity;
  }

  @Override
  public final void onAuthenticationError(int errorCode, CharSequence errString) {
    Intrinsics.checkNotNullParameter(errString, "errString");
  }

  @Override
  public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
    Intrinsics.checkNotNullParameter(result, "result");
    ZendeTroApp appInstance = ZendeTroApp.instance;
    ZendeTroApp app = ZendeTroApp.instance;
    // Clearing both flags on the app instance marks the lock as passed. If there is no instance,
    // this step is skipped.
    if (app != null) {
      app.isInBackground = false;
      app.isLockShown = false;
    }
    this.activity.setResult(PasscodeActivity.RESULT_OK_CODE);
    this.activity.finish();
  }
}
