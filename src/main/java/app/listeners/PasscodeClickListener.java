/*
 * Handles the passcode screen's buttons by mode: 0 cancels and closes with RESULT_CANCELED, 1
 * deletes the last typed digit, and any other mode reopens the biometric prompt.
 */
package app.listeners;

import android.view.View;

import app.security.PasscodeStore;

import com.zendetro.ui.settings.PasscodeActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PasscodeClickListener implements View.OnClickListener {
  public final PasscodeActivity activity;
  public final int mode;

  public PasscodeClickListener(PasscodeActivity passcodeActivity, int mode) {
    this.mode = mode;
    this.activity = passcodeActivity;
  }

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    PasscodeActivity passcodeActivity = this.activity;
    switch (mode) {
      case 0:
        passcodeActivity.setResult(PasscodeActivity.RESULT_CANCELED);
        passcodeActivity.finish();
        return;
      case 1:
        // Backspace on empty input does nothing, so the dots are not redrawn.
        if (passcodeActivity.passcodeInput.length() > 0) {
          passcodeActivity.passcodeInput = StringsKt.dropLast(passcodeActivity.passcodeInput, 1);
          passcodeActivity.updateDots();
          return;
        }
        return;
      default:
        // The biometric prompt is offered only when unlocking (mode_enter) and the
        // biometric_enabled preference is true. In every other screen mode this button does
        // nothing. A securityPrefs that has not been set throws.
        if (Intrinsics.areEqual(passcodeActivity.mode, "mode_enter")) {
          PasscodeStore passcodeStore = passcodeActivity.securityPrefs;
          if (passcodeStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
            throw null;
          } else if (passcodeStore.prefs.getBoolean("biometric_enabled", false)) {
            passcodeActivity.authenticateWithBiometrics();
            return;
          } else {
            return;
          }
        } else {
          return;
        }
    }
  }
}
