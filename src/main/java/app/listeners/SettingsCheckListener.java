/*
 * Reacts to the passcode and biometric switches on the settings screen. Mode 0, and any mode other
 * than 1 or 2, handles the passcode switch. Turning it on while no passcode exists opens
 * PasscodeActivity in mode_set, and turning it off while one exists opens it in mode_remove; this
 * listener never changes the store for the passcode itself. Modes 1 and 2 handle the biometric
 * switch: they enable biometrics only if the device can authenticate with weak biometrics, and
 * store the switch state directly.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.biometric.BiometricManager;

import app.security.PasscodeStore;

import com.zendetro.R;
import com.zendetro.databinding.ActivitySettingsBinding;
import com.zendetro.ui.settings.PasscodeActivity;
import com.zendetro.ui.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingsActivity activity;
  public final int mode;

  public SettingsCheckListener(SettingsActivity settingsActivity, int mode) {
    this.mode = mode;
    this.activity = settingsActivity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    int mode = this.mode;
    SettingsActivity settingsActivity = this.activity;
    switch (mode) {
      case 0: {
        // The button is only null-checked; the new state comes from isChecked.
        Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
        if (isChecked) {
          PasscodeStore passcodeStore = settingsActivity.securityPrefs;
          if (passcodeStore != null) {
            // Nothing is launched when the switch already agrees with the store, such as checked
            // while a passcode is enabled. Setting the switch from code to match saved state
            // therefore starts no flow.
            if (!passcodeStore.isPasscodeEnabled()) {
              Intent intent = new Intent(settingsActivity, PasscodeActivity.class);
              intent.putExtra("extra_mode", "mode_set");
              // The switch keeps the state the user gave it, and the passcode screen's result
              // comes back through passcodeLauncher.
              settingsActivity.passcodeLauncher.launch(intent);
              return;
            }
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
            throw null;
          }
        }
        // This second test also runs when the switch is checked and a passcode is already enabled;
        // there it fails and the method ends.
        if (!isChecked) {
          PasscodeStore passcodeStore = settingsActivity.securityPrefs;
          if (passcodeStore != null) {
            if (passcodeStore.isPasscodeEnabled()) {
              Intent intent = new Intent(settingsActivity, PasscodeActivity.class);
              intent.putExtra("extra_mode", "mode_remove");
              // Removal goes through currencyLauncher with mode_remove, so the current passcode
              // must be entered before it is deleted.
              settingsActivity.currencyLauncher.launch(intent);
              return;
            }
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
            throw null;
          }
        }
        break;
      }
      case 1: {
        Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
        if (isChecked) {
          Context applicationContext = settingsActivity.getApplicationContext();
          boolean biometricAvailable = true;
          // Any result other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled,
          // counts as unavailable.
          int canAuthenticate = BiometricManager.from(applicationContext).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
          if (canAuthenticate != BiometricManager.BIOMETRIC_SUCCESS) {
            biometricAvailable = false;
          }
          if (biometricAvailable) {
            PasscodeStore passcodeStore = settingsActivity.securityPrefs;
            if (passcodeStore != null) {

              // Available biometrics are saved as enabled at once, with no prompt first.
              passcodeStore.setBiometricEnabled(true);
              return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
            throw null;
          } else {
            ActivitySettingsBinding activitySettingsBinding = settingsActivity.binding;
            if (activitySettingsBinding != null) {
              // The switch is turned back off and a toast says why. If this listener is the one
              // set on switchBiometric, setChecked(false) calls it again with isChecked false,
              // which stores biometrics as disabled.
              activitySettingsBinding.switchBiometric.setChecked(false);
              Toast.makeText(settingsActivity, R.string.biometric_not_available, Toast.LENGTH_SHORT).show();

              return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
        } else {
          PasscodeStore passcodeStore = settingsActivity.securityPrefs;
          if (passcodeStore != null) {

            // Unchecking stores false without checking the device.
            passcodeStore.setBiometricEnabled(false);
            return;
          }
          Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
          throw null;
        }
      }
      // Mode 2 repeats mode 1 step for step.
      case 2: {
        Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
        if (isChecked) {
          Context applicationContext = settingsActivity.getApplicationContext();
          boolean biometricAvailable = true;
          int canAuthenticate = BiometricManager.from(applicationContext).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
          if (canAuthenticate != BiometricManager.BIOMETRIC_SUCCESS) {
            biometricAvailable = false;
          }
          if (biometricAvailable) {
            PasscodeStore passcodeStore = settingsActivity.securityPrefs;
            if (passcodeStore != null) {

              passcodeStore.setBiometricEnabled(true);
              return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
            throw null;
          } else {
            ActivitySettingsBinding activitySettingsBinding = settingsActivity.binding;
            if (activitySettingsBinding != null) {
              activitySettingsBinding.switchBiometric.setChecked(false);
              Toast.makeText(settingsActivity, R.string.biometric_not_available, Toast.LENGTH_SHORT).show();

              return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
        } else {
          PasscodeStore passcodeStore = settingsActivity.securityPrefs;
          if (passcodeStore != null) {

            passcodeStore.setBiometricEnabled(false);
            return;
          }
          Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
          throw null;
        }
      }
      // Any other mode repeats mode 0: it sets or removes the passcode through PasscodeActivity.
      default: {
        Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
        if (isChecked) {
          PasscodeStore passcodeStore = settingsActivity.securityPrefs;
          if (passcodeStore != null) {
            if (!passcodeStore.isPasscodeEnabled()) {
              Intent intent = new Intent(settingsActivity, PasscodeActivity.class);
              intent.putExtra("extra_mode", "mode_set");
              settingsActivity.passcodeLauncher.launch(intent);
              return;
            }
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
            throw null;
          }
        }
        if (!isChecked) {
          PasscodeStore passcodeStore = settingsActivity.securityPrefs;
          if (passcodeStore != null) {
            if (passcodeStore.isPasscodeEnabled()) {
              Intent intent = new Intent(settingsActivity, PasscodeActivity.class);
              intent.putExtra("extra_mode", "mode_remove");
              settingsActivity.currencyLauncher.launch(intent);
              return;
            }
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("securityPrefs");
            throw null;
          }
        }
        break;
      }
    }
  }
}
