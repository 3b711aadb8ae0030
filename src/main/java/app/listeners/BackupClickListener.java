/*
 * Handles clicks on the backup and restore screen. The mode fixed at construction chooses the
 * action: go back, start a backup export with a dated file name, or open the file picker for a
 * restore.
 */
package app.listeners;

import android.view.View;

import com.zendetro.ui.settings.BackupRestoreActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class BackupClickListener implements View.OnClickListener {
  public final BackupRestoreActivity activity;
  public final int mode;

  public BackupClickListener(BackupRestoreActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    BackupRestoreActivity activity = this.activity;
    switch (mode) {
      case 0:
        activity.getOnBackPressedDispatcher().onBackPressed();
        break;
      case 1:
        // The yyyyMMdd pattern with Locale.US gives eight ASCII digits whatever the device
        // language, so the suggested file name always has the same shape.
        String format = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String fileName = "ZendeTro_Backup_" + format + ".xs";
        activity.exportLauncher.launch(fileName);
        break;
      default:
        activity.importLauncher.launch(new String[]{"*/*"});
        break;
    }
  }
}
