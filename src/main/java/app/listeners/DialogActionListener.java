/*
 * Acts on a dialog button press for whichever activity built the dialog, and the mode decides
 * which activity type it is cast to. Mode 0 restarts the app from its launcher entry and mode 1
 * opens notification settings. Any other mode launches an ActivitySuspendLambda in the main
 * screen's lifecycle scope.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zendetro.MainActivity;
import com.zendetro.ui.settings.BackupRestoreActivity;
import com.zendetro.ui.settings.NotificationSettingsActivity;
import com.zendetro.ui.settings.SettingsActivity;

import app.tasks.ActivitySuspendLambda;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogActionListener implements DialogInterface.OnClickListener {
  public final AppCompatActivity activity;
  public final int mode;

  public DialogActionListener(AppCompatActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int mode = this.mode;
    AppCompatActivity activity = this.activity;
    switch (mode) {
      case 0:
        // The cast throws ClassCastException if the mode does not match the activity the listener
        // was built with. Mode 0 needs a BackupRestoreActivity, mode 1 a SettingsActivity and the
        // rest a MainActivity.
        BackupRestoreActivity backupRestoreActivity = (BackupRestoreActivity) activity;

        PackageManager packageManager = backupRestoreActivity.getPackageManager();
        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(backupRestoreActivity.getPackageName());
        if (launchIntentForPackage != null) {
          // NEW_TASK together with CLEAR_TASK starts the launcher activity in a fresh task and
          // drops the old back stack.
          launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        backupRestoreActivity.startActivity(launchIntentForPackage);
        backupRestoreActivity.finishAffinity();
        // finishAffinity first closes this task's activities. The process then ends with status 0,
        // so the next start rebuilds all in-memory state from scratch.
        Runtime.getRuntime().exit(0);
        break;
      case 1:
        SettingsActivity settingsActivity = (SettingsActivity) activity;
        settingsActivity.startActivity(new Intent(settingsActivity, NotificationSettingsActivity.class));
        break;
      default:
        MainActivity mainActivity = (MainActivity) activity;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ActivitySuspendLambda(4, mainActivity));
        break;
    }
  }
}
