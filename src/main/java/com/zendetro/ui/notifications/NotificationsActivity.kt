/*
 * Shows stored budget notifications in a list and lets the user accept or reject the transaction
 * each one refers to. The repository is built from the database DAO, and its allNotifications
 * stream feeds the adapter, so the list redraws whenever stored notifications change. Accept opens
 * the confirmation screen with the transaction id, and reject runs rejectTransaction in a
 * coroutine. Every return to the screen marks all notifications as read.
 */
package com.zendetro.ui.notifications

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.accounts.MultiTypeAdapter
import app.notifications.NotificationCallback
import app.repository.NotificationRepository
import app.security.rejectTransaction
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.data.entity.BudgetNotification
import com.zendetro.detection.TransactionConfirmationActivity
import com.zendetro.databinding.ActivityNotificationsBinding
import kotlinx.coroutines.launch

class NotificationsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNotificationsBinding
    lateinit var repository: NotificationRepository
    private lateinit var adapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = getColor(R.color.primary)
        // With edge-to-edge drawing, the app bar would sit under the status bar. Its top padding
        // is therefore replaced by the status bar inset, while the other sides keep their own
        // padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, view.paddingBottom)
            insets
        }

        val db = AppDatabase.getDatabase(this)
        repository = NotificationRepository(db.budgetNotificationDao())

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        adapter = MultiTypeAdapter(
            // Accept: open the confirmation dialog for the detected transaction
            object : NotificationCallback {
                override fun invoke(notification: BudgetNotification) {
                    // A notification with no detected transaction id has nothing to confirm, so
                    // the tap is ignored.
                    val id = notification.detectedTransactionId ?: return
                    startActivity(Intent(this@NotificationsActivity, TransactionConfirmationActivity::class.java)
                        .putExtra("transaction_id", id))
                }
            },
            object : NotificationCallback {
                override fun invoke(notification: BudgetNotification) {
                    val id = notification.detectedTransactionId ?: return
                    lifecycleScope.launch { rejectTransaction(this@NotificationsActivity, id, notification) }
                }
            }
        )

        binding.rvNotifications.layoutManager = LinearLayoutManager(this)
        binding.rvNotifications.adapter = adapter
        binding.rvNotifications.itemAnimator = DefaultItemAnimator().apply {
            addDuration = 300
            removeDuration = 300
        }

        // The observer is bound to this activity's lifecycle, so it gets updates only while the
        // activity is started.
        repository.allNotifications.observe(this) { items ->
            adapter.submitList(items)
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not just the first. Notifications that arrived while the
        // screen was in the background are marked read when the user comes back.
        lifecycleScope.launch {
            repository.dao.markAllAsRead()
        }
    }
}
