package androidx.lifecycle

import android.view.View
import android.view.animation.PathInterpolator
import androidx.transition.a0_2
import androidx.transition.e0_2
import androidx.transition.f_2
import androidx.transition.m0_2
import androidx.window.layout.g_2
import cache.FlowHolder
import channels.ChannelSender
import collections.Snapshot
import com.zendetro.data.entity.Account
import com.zendetro.ui.accounts.AccountDetailActivity
import com.zendetro.ui.accounts.AccountsFragment
import com.zendetro.ui.history.HistoryFragment
import com.zendetro.ui.search.SearchActivity
import app.actions.ActionCoroutine
import app.actions.ContinuationException
import flow.FlowTransformer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import layout.ResultView
import layout.TransitionHost
import paging.FlowSource
import paging.PagingEvent
import pagingsource.PagingSourceHolder
import java.util.concurrent.CancellationException

// g selects which collector body runs; h is the object it works on.
class k_2(val g: Int, val h: Any) : FlowCollector<Any?> {
    constructor(channel: SendChannel<Any?>) : this(4, channel)

    override suspend fun emit(value: Any?) {
        when (g) {
            0 -> {
                val scope = h as i0
                withContext(scope.b, ActionCoroutine(scope, value, null))
            }
            1 -> {
                val accounts = value as List<Account>
                val accountMap = accounts.associate { it.name to it.iconResName }

                (h as AccountDetailActivity).transactionAdapter.accountIcons = accountMap
            }
            2 -> {
                val accounts = value as List<Account>
                val accountsFragment = h as AccountsFragment
                accountsFragment.accountAdapter.b(accounts)
                val binding = accountsFragment.binding
                binding.emptyState.visibility = if (accounts.isEmpty()) View.VISIBLE else View.GONE
                accountsFragment.binding.rvAccounts.visibility = if (accounts.isEmpty()) View.GONE else View.VISIBLE
            }
            3 -> b(value as Snapshot)
            4 -> {
                val sendChannel = h as SendChannel<Any?>
                sendChannel.send(value)
            }
            5 -> a(value as PagingEvent)
            6 -> {
                val signal = value as Unit
                h as ChannelSender<Unit>
                h.post(signal)
            }
            7 -> {
                val accounts = value as List<Account>
                val accountMap = accounts.associate { it.name to it.iconResName }

                (h as HistoryFragment).pagingAdapter.accountIcons = accountMap
            }
            8 -> {
                val set = value as Set<*>
                h as PagingSourceHolder
                if (!h.pagingSource.invalid) {
                    h.pagingSource.invalidate()
                } else {
                    throw CancellationException("PagingSource is invalid")
                }
            }
            9 -> {
                val accounts = value as List<Account>
                val accountMap = accounts.associate { it.name to it.iconResName }

                (h as SearchActivity).searchAdapter.accountIcons = accountMap
            }
            10 -> {
                val layoutInfo = value as g_2
                val viewRef = (h as TransitionHost).viewRef
                if (viewRef != null) {
                    val view = viewRef.view as ResultView
                    view.layoutInfo = layoutInfo
                    val transition: a0_2 = f_2()
                    transition.setDuration(300L)
                    transition.setInterpolator(PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f))
                    e0_2.a(view, transition)
                    view.requestLayout()
                }
            }
            else -> {
                (h as Ref.ObjectRef<Any?>).element = value
                throw ContinuationException(this)
            }
        }
    }

    suspend fun a(event: PagingEvent) {
        try {
            val source = h as FlowSource
            source.channel.send(event)
        } catch (e: ClosedSendChannelException) {
            // The channel is closed; the event is dropped.
        }
    }

    suspend fun b(snapshot: Snapshot) {
        val flowHolder = h as FlowHolder
        val transformer = flowHolder.transformer as FlowTransformer<Snapshot>
        transformer.emit(snapshot)
        val recorder = flowHolder.recorder as m0_2
        recorder.d(snapshot)
    }
}
