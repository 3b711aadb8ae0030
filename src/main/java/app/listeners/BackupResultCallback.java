package app.listeners;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.z0_2;

import com.zendetro.R;
import com.zendetro.ui.settings.BackupRestoreActivity;

import kotlin.jvm.internal.Intrinsics;

import w4.w_2;

public final class BackupResultCallback implements ActivityResultCallback {
  public final BackupRestoreActivity activity;
  public final int mode;

  public BackupResultCallback(BackupRestoreActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Object obj) {
    int mode = this.mode;
    BackupRestoreActivity activity = this.activity;
    Uri uri = (Uri) obj;
    switch (mode) {
      case 0:
        int backupCode = BackupRestoreActivity.INITIAL_CODE;
        if (uri != null) {
          String backupTitle = activity.getString(R.string.backup_progress_title);
          Intrinsics.checkNotNullExpressionValue(backupTitle, "getString(...)");
          String backupMessage = activity.getString(R.string.backup_progress_message);
          Intrinsics.checkNotNullExpressionValue(backupMessage, "getString(...)");
          activity.showProgress(backupTitle, backupMessage);
          w_2.o(z0_2.g(activity), null, null, new TransactionScorer(activity, uri, null, 0), 3);
        }
        break;
      default:
        int restoreCode = BackupRestoreActivity.INITIAL_CODE;
        if (uri != null) {
          String restoreTitle = activity.getString(R.string.restore_progress_title);
          Intrinsics.checkNotNullExpressionValue(restoreTitle, "getString(...)");
          String restoreMessage = activity.getString(R.string.restore_progress_message);
          Intrinsics.checkNotNullExpressionValue(restoreMessage, "getString(...)");
          activity.showProgress(restoreTitle, restoreMessage);
          w_2.o(z0_2.g(activity), null, null, new TransactionScorer(activity, uri, null, 2), 3);
        }
        break;
    }
  }
}
