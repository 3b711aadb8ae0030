/*
 * Receives the Uri picked in the system document picker for the backup and restore screen. Mode 0
 * treats it as the backup target and any other mode as the restore source. Either way, a progress
 * dialog with the matching strings is shown first, and then a BackupSuspendLambda is launched in
 * the activity's lifecycle scope to do the work.
 */
package app.listeners;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zendetro.R;
import com.zendetro.ui.settings.BackupRestoreActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BackupResultCallback implements ActivityResultCallback<Uri> {
  public final BackupRestoreActivity activity;
  public final int mode;

  public BackupResultCallback(BackupRestoreActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Uri uri) {
    int mode = this.mode;
    BackupRestoreActivity activity = this.activity;
    switch (mode) {
      case 0:
        // A null Uri means the picker was closed without a choice, so nothing is shown or started.
        if (uri != null) {
          String backupTitle = activity.getString(R.string.backup_progress_title);
          Intrinsics.checkNotNullExpressionValue(backupTitle, "getString(...)");
          String backupMessage = activity.getString(R.string.backup_progress_message);
          Intrinsics.checkNotNullExpressionValue(backupMessage, "getString(...)");
          activity.showProgress(backupTitle, backupMessage);
          // The last argument selects the job inside BackupSuspendLambda: 0 here for backup and 2
          // in the restore branch. The lifecycle scope cancels the coroutine if the activity is
          // destroyed.
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackupSuspendLambda(activity, uri, null, 0));
        }
        break;
      default:
        if (uri != null) {
          String restoreTitle = activity.getString(R.string.restore_progress_title);
          Intrinsics.checkNotNullExpressionValue(restoreTitle, "getString(...)");
          String restoreMessage = activity.getString(R.string.restore_progress_message);
          Intrinsics.checkNotNullExpressionValue(restoreMessage, "getString(...)");
          activity.showProgress(restoreTitle, restoreMessage);
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackupSuspendLambda(activity, uri, null, 2));
        }
        break;
    }
  }
}
