/*
 * Runs passcode-screen actions on PasscodeActivity, picked by mode: 0 shows the biometric prompt,
 * 1 submits the digits typed so far, and any other mode clears the input and hides the error.
 * Submission depends on the activity's own mode string. Setting and changing use a two-step
 * enter-then-confirm flow tracked by confirming and pendingPasscode. Removing and unlocking check
 * the digits against PasscodeStore. Success sets the OK result and finishes; failure shows either
 * the lockout countdown or an error. Every access to binding or securityPrefs throws if the
 * activity has not set them yet.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.security.PasscodeStore;

import com.zendetro.R;
import com.zendetro.ZendeTroApp;
import com.zendetro.databinding.ActivityPasscodeBinding;
import com.zendetro.ui.settings.PasscodeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PasscodeRunnable implements Runnable {
  public final PasscodeActivity activity;
  public final int mode;

  public PasscodeRunnable(PasscodeActivity passcodeActivity, int mode) {
    this.mode = mode;
    this.activity = passcodeActivity;
  }

  @Override
  public final void run() {
    int mode = this.mode;
    PasscodeActivity passcodeActivity = this.activity;
    switch (mode) {
      case 0: {
        // Mode 0 only starts the biometric prompt; nothing else on the screen changes here.
        passcodeActivity.authenticateWithBiometrics();
        return;
      }
      case 1:
        // An activity mode not listed below reaches the inner default and does nothing.
        switch (passcodeActivity.mode) {
          case "mode_change": {
            if (passcodeActivity.changeMode) {
              // The current passcode has to be verified before a new one can be set
              PasscodeStore passcodeStore = passcodeActivity.securityPrefs;
              if (passcodeStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
                throw null;
              }
              // On a match, changeMode becomes false, the title and subtitle switch to the set
              // texts and the input is cleared. The next submit is then the first step of entering
              // the new passcode.
              if (passcodeStore.verifyPasscode(passcodeActivity.passcodeInput)) {
                passcodeActivity.changeMode = false;
                ActivityPasscodeBinding titleBinding = passcodeActivity.binding;
                if (titleBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                titleBinding.tvTitle.setText(passcodeActivity.getString(R.string.passcode_title_set));
                ActivityPasscodeBinding subtitleBinding = passcodeActivity.binding;
                if (subtitleBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                subtitleBinding.tvSubtitle.setText(passcodeActivity.getString(R.string.passcode_subtitle_set));
                passcodeActivity.passcodeInput = "";
                passcodeActivity.updateDots();
                break;
              }
              PasscodeStore lockoutStore = passcodeActivity.securityPrefs;
              if (lockoutStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
                throw null;
              }
              // The lockout check runs after the failed verify, so any lockout in force at that
              // point shows the countdown instead of the wrong-passcode message.
              if (lockoutStore.isLockedOut()) {
                passcodeActivity.showLockoutCountdown();
                break;
              }
              String error = passcodeActivity.getString(R.string.passcode_error_wrong);
              Intrinsics.checkNotNullExpressionValue(error, "getString(...)");
              passcodeActivity.showError(error);
              break;
            }
            // First step: the typed digits are kept in pendingPasscode, confirming is set, the
            // texts switch to the confirm strings and the input is cleared for re-entry.
            if (!passcodeActivity.confirming) {
              passcodeActivity.pendingPasscode = passcodeActivity.passcodeInput;
              passcodeActivity.confirming = true;
              ActivityPasscodeBinding titleBinding = passcodeActivity.binding;
              if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              titleBinding.tvTitle.setText(passcodeActivity.getString(R.string.passcode_title_confirm));
              ActivityPasscodeBinding subtitleBinding = passcodeActivity.binding;
              if (subtitleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              subtitleBinding.tvSubtitle.setText(passcodeActivity.getString(R.string.passcode_subtitle_confirm));

              // Clearing the input here means the confirm entry starts with no digits.
              passcodeActivity.passcodeInput = "";
              passcodeActivity.updateDots();
              break;
            }
            // Second step: the new passcode is stored only if the re-entry matches the first entry
            // exactly. For example, 1234 then 1234 saves and finishes, while 1234 then 1243 takes
            // the mismatch path below.
            if (Intrinsics.areEqual(passcodeActivity.passcodeInput, passcodeActivity.pendingPasscode)) {
              PasscodeStore passcodeStore = passcodeActivity.securityPrefs;
              if (passcodeStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
                throw null;
              }
              passcodeStore.setPasscode(passcodeActivity.passcodeInput);
              // Change mode shows the changed message, while mode_set shows its own set message.
              Toast.makeText(passcodeActivity, R.string.passcode_changed_success, Toast.LENGTH_SHORT).show();
              passcodeActivity.setResult(PasscodeActivity.RESULT_OK_CODE);
              passcodeActivity.finish();
              break;
            }

            // On mismatch, the flow restarts at the first step: confirming goes false,
            // pendingPasscode is emptied and the texts go back to the set strings. changeMode
            // stays false, so the old passcode is not asked for again.
            String error = passcodeActivity.getString(R.string.passcode_error_mismatch);
            Intrinsics.checkNotNullExpressionValue(error, "getString(...)");
            passcodeActivity.showError(error);

            passcodeActivity.confirming = false;
            passcodeActivity.pendingPasscode = "";
            ActivityPasscodeBinding titleBinding = passcodeActivity.binding;
            if (titleBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            titleBinding.tvTitle.setText(passcodeActivity.getString(R.string.passcode_title_set));
            ActivityPasscodeBinding subtitleBinding = passcodeActivity.binding;
            if (subtitleBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            subtitleBinding.tvSubtitle.setText(passcodeActivity.getString(R.string.passcode_subtitle_set));
            break;
          }
          case "mode_remove": {
            PasscodeStore passcodeStore = passcodeActivity.securityPrefs;
            if (passcodeStore == null) {
              Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
              throw null;
            }
            // Removal happens only if the typed digits verify as the current passcode.
            if (passcodeStore.verifyPasscode(passcodeActivity.passcodeInput)) {
              PasscodeStore removeStore = passcodeActivity.securityPrefs;
              if (removeStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
                throw null;
              }
              // One edit drops the stored hash and turns both the passcode and biometric flags
              // off. Two further edits reset the failed-attempt counter and the lockout end time
              // to 0. All of them use apply, which updates memory at once and writes to disk in
              // the background.
              removeStore.prefs.edit().remove("passcode_hash").putBoolean("passcode_enabled", false).putBoolean("biometric_enabled", false).apply();
              SharedPreferences prefs = removeStore.prefs;
              prefs.edit().putInt("failed_attempts", 0).apply();
              prefs.edit().putLong("lockout_end_time", 0L).apply();
              // After the toast, the OK result tells the caller that the passcode was removed.
              Toast.makeText(passcodeActivity, R.string.passcode_removed_success, Toast.LENGTH_SHORT).show();
              passcodeActivity.setResult(PasscodeActivity.RESULT_OK_CODE);
              passcodeActivity.finish();
              break;
            }
            PasscodeStore lockoutStore = passcodeActivity.securityPrefs;
            if (lockoutStore == null) {
              Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
              throw null;
            }
            // On a wrong passcode, an active lockout shows the countdown; otherwise the
            // wrong-passcode error is shown.
            if (lockoutStore.isLockedOut()) {
              passcodeActivity.showLockoutCountdown();
              break;
            }
            String error = passcodeActivity.getString(R.string.passcode_error_wrong);
            Intrinsics.checkNotNullExpressionValue(error, "getString(...)");
            passcodeActivity.showError(error);
            break;
          }
          // mode_set runs the same two-step confirm flow as mode_change after verification, but no
          // old passcode is checked first.
          case "mode_set": {
            if (!passcodeActivity.confirming) {
              passcodeActivity.pendingPasscode = passcodeActivity.passcodeInput;

              passcodeActivity.confirming = true;
              ActivityPasscodeBinding titleBinding = passcodeActivity.binding;
              if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              titleBinding.tvTitle.setText(passcodeActivity.getString(R.string.passcode_title_confirm));
              ActivityPasscodeBinding subtitleBinding = passcodeActivity.binding;
              if (subtitleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              subtitleBinding.tvSubtitle.setText(passcodeActivity.getString(R.string.passcode_subtitle_confirm));

              passcodeActivity.passcodeInput = "";
              passcodeActivity.updateDots();
              break;
            }
            // A match saves through setPasscode and closes with the OK code; a mismatch resets to
            // the first step.
            if (Intrinsics.areEqual(passcodeActivity.passcodeInput, passcodeActivity.pendingPasscode)) {
              PasscodeStore passcodeStore = passcodeActivity.securityPrefs;
              if (passcodeStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
                throw null;
              }
              passcodeStore.setPasscode(passcodeActivity.passcodeInput);
              Toast.makeText(passcodeActivity, R.string.passcode_set_success, Toast.LENGTH_SHORT).show();
              passcodeActivity.setResult(PasscodeActivity.RESULT_OK_CODE);
              passcodeActivity.finish();
              break;
            }

            String error = passcodeActivity.getString(R.string.passcode_error_mismatch);
            Intrinsics.checkNotNullExpressionValue(error, "getString(...)");
            passcodeActivity.showError(error);

            passcodeActivity.confirming = false;
            passcodeActivity.pendingPasscode = "";
            ActivityPasscodeBinding titleBinding = passcodeActivity.binding;
            if (titleBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            titleBinding.tvTitle.setText(passcodeActivity.getString(R.string.passcode_title_set));
            ActivityPasscodeBinding subtitleBinding = passcodeActivity.binding;
            if (subtitleBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            subtitleBinding.tvSubtitle.setText(passcodeActivity.getString(R.string.passcode_subtitle_set));
            break;
          }
          // Unlock: a correct passcode clears the app-wide isInBackground and isLockShown flags,
          // as the biometric success callback does, and then closes with the OK code.
          case "mode_enter": {
            PasscodeStore passcodeStore = passcodeActivity.securityPrefs;
            if (passcodeStore == null) {
              Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
              throw null;
            }
            if (passcodeStore.verifyPasscode(passcodeActivity.passcodeInput)) {
              ZendeTroApp appInstance = ZendeTroApp.instance;
              ZendeTroApp app = ZendeTroApp.instance;
              if (app != null) {
                app.isInBackground = false;
                app.isLockShown = false;
              }
              // RESULT_OK_CODE is the same result every success path here returns.
              passcodeActivity.setResult(PasscodeActivity.RESULT_OK_CODE);
              passcodeActivity.finish();
              break;
            }
            PasscodeStore lockoutStore = passcodeActivity.securityPrefs;
            if (lockoutStore == null) {
              Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
              throw null;
            }
            // Failure is handled as in the other modes: the countdown when locked out, otherwise
            // the wrong-passcode error.
            if (lockoutStore.isLockedOut()) {
              passcodeActivity.showLockoutCountdown();
              break;
            }
            PasscodeStore attemptsStore = passcodeActivity.securityPrefs;
            if (attemptsStore == null) {
              Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
              throw null;
            }
            attemptsStore.prefs.getInt("failed_attempts", 0);
            String error = passcodeActivity.getString(R.string.passcode_error_wrong);
            Intrinsics.checkNotNullExpressionValue(error, "getString(...)");
            passcodeActivity.showError(error);
            break;
          }
          default:
            break;
        }
        return;
      default: {
        // Other modes reset the entry: the input is emptied, the dots are redrawn and the error
        // text is hidden with GONE so it takes no space.
        passcodeActivity.passcodeInput = "";
        passcodeActivity.updateDots();
        ActivityPasscodeBinding binding = passcodeActivity.binding;
        // binding must be set; a null binding throws, but only after the input has already been
        // cleared.
        if (binding != null) {
          binding.tvError.setVisibility(View.GONE);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      }
    }
  }
}
