/*
 * Screen for creating and restoring a backup file: the toolbar and both buttons get
 * BackupClickListener instances, and document picking goes through two activity-result launchers
 * whose results reach BackupResultCallback. Two BackupSerializer objects, coded 0 and 1, are built
 * in onCreate for the backup and restore paths. The companion's showAlert and the instance's
 * showProgress let those helpers show outcome and blocking progress dialogs in the app's dialog
 * theme.
 */
package com.zendetro.ui.settings

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.backup.BackupSerializer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zendetro.R
import com.zendetro.databinding.ActivityBackupRestoreBinding
import app.listeners.BackupClickListener
import app.listeners.BackupResultCallback

class BackupRestoreActivity : AppCompatActivity() {

    lateinit var binding: ActivityBackupRestoreBinding
    lateinit var backupAction: BackupSerializer
    lateinit var restoreAction: BackupSerializer
    
    var progressDialog: AlertDialog? = null

    companion object {
        fun showAlert(activity: BackupRestoreActivity, title: String, message: String) {
            MaterialAlertDialogBuilder(activity, R.style.Theme_ZendeTro_AlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityBackupRestoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        backupAction = BackupSerializer(this, 0)
        restoreAction = BackupSerializer(this, 1)

        window.statusBarColor = getColor(R.color.primary)
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, view.paddingBottom)
            insets
        }

        binding.toolbar.setNavigationOnClickListener(BackupClickListener(this, 0))
        binding.createBackupButton.setOnClickListener(BackupClickListener(this, 1))
        binding.restoreBackupButton.setOnClickListener(BackupClickListener(this, 2))
    }

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as the result API requires; this launcher's input is the suggested file
     * name, and its callback receives the created document's Uri, or null on cancel.
     */
    @JvmField val exportLauncher = registerForActivityResult(
        ActivityResultContracts.CreateDocument("application/octet-stream"),
        BackupResultCallback(this, 0)
    )

    @JvmField val importLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
        BackupResultCallback(this, 1)
    )
    
    /**
     * Back presses and outside taps cannot dismiss this dialog, so the code that starts the work
     * must dismiss progressDialog itself; a second call overwrites the reference to the first
     * dialog.
     */
    fun showProgress(title: String, message: String) {
        progressDialog = MaterialAlertDialogBuilder(this, R.style.Theme_ZendeTro_AlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setView(layoutInflater.inflate(R.layout.dialog_progress, null))
            .setCancelable(false)
            .show()
    }
}
