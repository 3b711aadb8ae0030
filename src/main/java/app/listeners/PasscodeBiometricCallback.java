package app.listeners;

import com.zendetro.ZendeTroApp;
import com.zendetro.ui.settings.PasscodeActivity;

import kotlin.jvm.internal.Intrinsics;

import m1.j;

import q.l_2;

public final class PasscodeBiometricCallback extends j {
  public final PasscodeActivity activity;

  public PasscodeBiometricCallback(PasscodeActivity passcodeActivity) {
    this.activity = passcodeActivity;
  }

  @Override
  public final void F(CharSequence errString) {
    Intrinsics.checkNotNullParameter(errString, "errString");
  }

  @Override
  public final void G(l_2 result) {
    Intrinsics.checkNotNullParameter(result, "result");
    ZendeTroApp appInstance = ZendeTroApp.instance;
    ZendeTroApp app = ZendeTroApp.instance;
    if (app != null) {
      app.isInBackground = false;
      app.isVisible = false;
    }
    this.activity.setResult(100);
    this.activity.finish();
  }
}
