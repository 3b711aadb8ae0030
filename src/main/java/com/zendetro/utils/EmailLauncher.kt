package com.zendetro.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

// Opens a mail app with a feedback message that names the app version.
object EmailLauncher {
    private const val FEEDBACK_ADDRESS = "support@zendetro.example"

    @JvmStatic
    fun launchFeedback(activity: Activity, versionName: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(FEEDBACK_ADDRESS))
            putExtra(Intent.EXTRA_SUBJECT, "ZendeTro Feedback (v$versionName)")
        }
        activity.startActivity(Intent.createChooser(intent, "Send feedback"))
    }
}
