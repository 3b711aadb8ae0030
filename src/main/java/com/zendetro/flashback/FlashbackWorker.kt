/*
 * Runs as a WorkManager job that, on the first or second day of a month only, removes expired
 * flashbacks, builds the previous month's flashback with FlashbackGenerator, and posts a
 * notification that opens MonthlyFlashbackActivity for it. On any other day it does nothing and
 * still reports success, and any exception turns the run into a failure.
 */
package com.zendetro.flashback

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.ui.flashback.MonthlyFlashbackActivity
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * FlashbackWorker - Background worker for monthly flashback generation
 * 
 * Also removes expired flashbacks before generating a new one.
 */
class FlashbackWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        Log.d("FlashbackWorker", "Starting flashback generation work")
        
        try {
            val database = AppDatabase.getDatabase(applicationContext)
            val generator = FlashbackGenerator(
                database.transactionDao(),
                database.monthlyFlashbackDao()
            )
            
            // Check if we're in the first 2 days of the month
            // (generate previous month's flashback between 1st-2nd)
            val calendar = Calendar.getInstance()
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            
            // Day 3 onwards returns success without touching the database, so only runs on days 1
            // and 2 do any work.
            if (dayOfMonth > 2) {
                Log.d("FlashbackWorker", "Not within flashback generation window (first 2 days of month)")
                return Result.success()
            }
            
            // Cleanup expired flashbacks
            val now = System.currentTimeMillis()
            // Expired rows are deleted before generating, so cleanup happens even when the
            // previous month has no transactions.
            database.monthlyFlashbackDao().deleteExpiredFlashbacks(now)
            
            // Generate for previous month
            val previousMonth = Calendar.getInstance().apply {
                // Subtracting a month from January rolls back to December and decrements YEAR, so
                // both fields below come from this single adjusted Calendar.
                add(Calendar.MONTH, -1)
            }
            
            // Calendar.MONTH is zero-based (January is 0), and that value is passed on unchanged.
            val flashback = generator.generate(
                previousMonth.get(Calendar.YEAR),
                previousMonth.get(Calendar.MONTH)
            )
            
            // A null result means nothing was generated, so no notification is posted.
            if (flashback != null) {
                Log.d("FlashbackWorker", "Flashback generated for ${flashback.monthYear}: " +
                    "Income=${flashback.totalIncome}, Expense=${flashback.totalExpense}")
                
                // Show notification
                showFlashbackNotification(flashback.monthYear)
            } else {
                Log.d("FlashbackWorker", "No flashback generated (no transactions for previous month)")
            }
            
            return Result.success()
        } catch (e: Exception) {
            Log.e("FlashbackWorker", "Error generating flashback", e)
            // Failure rather than retry, so WorkManager does not rerun this attempt.
            return Result.failure()
        }
    }

    private fun showFlashbackNotification(monthYear: String) {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        
        // Reads the second dash-separated part as a one-based month: "03" gives index 2, the
        // locale's third month name. A non-numeric part falls back to index 0, and "00" gives -1,
        // which getOrNull turns into "Last Month".
        val parts = monthYear.split("-")
        val monthName = if (parts.size >= 2) {
            val monthIndex = parts[1].toIntOrNull()?.minus(1) ?: 0
            DateFormatSymbols(Locale.getDefault()).months.getOrNull(monthIndex) ?: "Last Month"
        } else {
            "Last Month"
        }
        
        val intent = Intent(applicationContext, MonthlyFlashbackActivity::class.java).apply {
            putExtra("extra_month_year", monthYear)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        
        // A fixed request code with FLAG_UPDATE_CURRENT means each new flashback replaces the
        // previous intent's month extra.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 5001, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        
        val notification = NotificationCompat.Builder(
            applicationContext, 
            "monthly_flashback"
        )
            .setSmallIcon(R.drawable.ic_flashback)
            .setContentTitle(applicationContext.getString(R.string.notification_flashback_title))
            .setContentText(applicationContext.getString(R.string.notification_flashback_message, monthName))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        
        // The same fixed id makes a newer flashback notification replace any earlier one still
        // showing.
        notificationManager.notify(5001, notification)
        Log.d("FlashbackWorker", "Flashback notification sent for $monthYear")
    }
}
