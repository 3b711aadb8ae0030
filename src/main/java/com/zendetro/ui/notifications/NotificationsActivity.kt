package com.zendetro.ui.notifications

import app.repository.NotificationRepository

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.accounts.MultiTypeAdapter
import com.zendetro.R
import com.zendetro.data.AppDatabase
import com.zendetro.databinding.ActivityNotificationsBinding
import kotlinx.coroutines.launch

class NotificationsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNotificationsBinding
    private lateinit var repository: NotificationRepository
    private lateinit var adapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = getColor(R.color.primary)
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
            onItemClick = { item ->
                when (item) {
                    is NotificationItem.SMSNotification -> {
                        this.startActivity(SMSDetailActivity.createIntent(this, item.smsData))
                    }
                    is NotificationItem.AppNotification -> {
                        this.startActivity(DashboardUpdatesDetailActivity.createIntent(this, item.config))
                    }
                }
            },
            onItemLongClick = { item ->
                NotificationActionsSheet.show(supportFragmentManager,
                    onDelete = {
                        lifecycleScope.launch {
                            when (item) {
                                is NotificationItem.SMSNotification -> item.smsData.id?.let { smsId ->
                                    repository.deleteSMSById(smsId)
                                }
                                is NotificationItem.AppNotification -> item.notification.id?.let { appId ->
                                    repository.deleteAppById(appId)
                                }
                            }
                        }
                    },
                    onDeleteAll = {
                        lifecycleScope.launch {
                            repository.deleteAllSMS()
                            repository.deleteAllApp()
                        }
                    }
                )
            }
        )

        binding.rvNotifications.layoutManager = LinearLayoutManager(this)
        binding.rvNotifications.adapter = adapter
        binding.rvNotifications.itemAnimator = DefaultItemAnimator().apply {
            addDuration = 300
            removeDuration = 300
        }

        val itemTouchHelper = ItemTouchHelper(SwipeCallback(this) { item, position ->
            lifecycleScope.launch {
                when (item) {
                    is NotificationItem.SMSNotification -> item.smsData.id?.let { smsId ->
                        repository.deleteSMSById(smsId)
                    }
                    is NotificationItem.AppNotification ->
                        repository.markAppAsProcessed(item.notification.id!!)
                }
            }
        })
        itemTouchHelper.attachToRecyclerView(binding.rvNotifications)

        repository.getUnifiedNotifications().observe(this) { items ->
            adapter.submitList(items)
        }
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            repository.markAllSMSAsRead()
        }
    }
}
