/*
 * Handles clicks on the notification settings screen. Mode 0 opens the system notification page
 * for this app, mode 1 calls the activity's own openNotificationSettings, and other modes go back.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zendetro.ui.settings.NotificationSettingsActivity;

public final class NotificationClickListener implements View.OnClickListener {
  public final NotificationSettingsActivity activity;
  public final int mode;

  public NotificationClickListener(NotificationSettingsActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    NotificationSettingsActivity activity = this.activity;
    switch (mode) {
      case 0:

        try {
          Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
          intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
          activity.startActivity(intent);
        } catch (Exception unused) {
          activity.startActivity(new Intent("android.settings.SETTINGS"));
        }
        break;
      case 1:

        activity.openNotificationSettings();
        break;
      default:

        activity.getOnBackPressedDispatcher().onBackPressed();
        break;
    }
  }
}
