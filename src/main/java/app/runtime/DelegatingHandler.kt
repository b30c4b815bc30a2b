/*
 * Wraps one untyped target and reads it as a different type for each entry point: a PickerView for
 * the fragment result callback k, a CrashController for uncaughtException, a ComponentHolder for
 * onRefresh, and a long list built by the LongArray constructor. The int constructor only picks an
 * empty container for target. Each method assumes the matching constructor was used, and otherwise
 * its first cast throws. onRefresh keeps a fixed order: it clears cached values, sends the
 * configured key events, finishes the refresh, then notifies lifecycle listeners and refresh
 * callbacks.
 */
package app.runtime

import actions.IndexedAction
import adapters.ItemAdapter
import analytics.EventSender
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.h1_2
import app.bridge.BridgeWrapper
import app.core3.BaseApplication
import app.core3.LifecycleListener
import app.core6.ComponentHolder
import androidx.recyclerview.widget.RecyclerView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.w_2
import config.RemoteConfig
import config.RemoteConfigCallback
import continuations.TaskContinuation
import errors.IndexErrors
import events.Event
import items.Item
import picker.PickerView
import primitives.LongArrayList
import primitives.MutableLongArrayList
import remoteconfig.ConfigLogs
import remoteconfig.RefreshLog
import render.RenderMode
import render.RenderResult
import settings.SettingsProvider
import textutil.StringHelper
import viewholders.ItemViewHolder
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.TimeoutException

class DelegatingHandler : h1_2 {
    @JvmField
    val target: Any

    constructor(target: Any) {
        this.target = target
    }

    override fun k(bundle: Bundle, requestKey: String) {
        val screen: PickerView = this.target as PickerView
        // Only the on_dismiss result is handled, and any other request key leaves the screen
        // untouched.
        if (requestKey != "on_dismiss") {
            return
        }
        // A missing index defaults to -1, which fails the range check below.
        val i = bundle.getInt("selected_index", -1)
        val adapter: ItemAdapter? = screen.adapter
        val itemCount: Int = if (adapter != null) adapter.itemCount else 0
        val isIndexInRange: Boolean = i in 0..<itemCount
        // These visibility changes happen even when the index is invalid, so dismissing always
        // returns to the content view.
        screen.contentView.visibility = View.VISIBLE
        screen.selectorList.visibility = View.GONE
        screen.emptyView.visibility = View.GONE
        // An in-range index needs itemCount > 0, which only a non-null adapter gives, so the
        // direct adapter accesses below cannot see null. With 5 items, index 4 passes, while 5 or
        // -1 does not.
        if (isIndexInRange) {
            screen.listView.scrollToPosition(i)
            screen.adapter.select(i)
            screen.selectedIndex = i
        }
        val item: Item? = if (isIndexInRange) (screen.adapter.items as ArrayList<*>?)?.get(i) as Item? else null
        // A null item stops here after scrolling and selection have run, so the selected item and
        // the views stay unchanged.
        if (!isIndexInRange || item == null) {
            return
        }
        val findViewHolderForAdapterPosition: RecyclerView.ViewHolder? = screen.selectorList.findViewHolderForAdapterPosition(0)
        // Only an ItemViewHolder at position 0 of the selector list has its content reset. Other
        // holder types, or no holder at that position, are skipped.
        if (findViewHolderForAdapterPosition is ItemViewHolder) {
            findViewHolderForAdapterPosition.content.reset()
        }
        screen.selectedItem = item
        screen.resetState()
        screen.updateViews()
        screen.applyItem(screen.selectedItem)
    }

    fun uncaughtException(settingsProvider: SettingsProvider, thread: Thread, e: Throwable) {
        val controller = target as CrashController
        // Locking on the controller means concurrent uncaught exceptions are handled one at a
        // time.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            android.support.v4.media.session.b_2.u()
            val currentTimeMillis = System.currentTimeMillis()
            val taskQueue = controller.backgroundWorker.taskQueue
            val handlingTask =
                UncaughtExceptionTask(controller, currentTimeMillis, e, thread, settingsProvider)
            // Chains the handling task onto the queue so it runs after pending work.
            val pending = synchronized(taskQueue.lock) {
                val continueWithTask =
                    taskQueue.tail.continueWithTask(taskQueue.executor, TaskContinuation(handlingTask, 21))
                // Replacing the tail inside the lock chains the next queued task after this one,
                // which keeps submission order.
                taskQueue.tail = continueWithTask
                continueWithTask
            }
            try {
                TaskWaiter.await(pending)
            } catch (timeout: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (ex: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", ex)
            }
        }
    }

    /**
     * Every event yields RenderMode.DEFAULT, and the argument is never read.
     */
    fun onEvent(event: Event): RenderMode = RenderMode.DEFAULT

    constructor(i: Int) {
        when (i) {
            2 -> {
                target = Any()
            }
            3 -> {
                target = SparseArray<Any>()
            }
            else -> {
                target = ArrayDeque<Any>()
            }
        }
    }

    fun onRefresh() {
        RefreshLog.log.debug("FRC onRefresh")
        val callback: ComponentHolder = target as ComponentHolder
        val d = RemoteConfig.getInstance()
        // Before the config is ready, the refresh does nothing at all, and no listeners are
        // notified.
        if (!d.ready) return
        d.values.clear()
        d.jsonValues.clear()
        if (d.remoteConfig != null) {
            ConfigLogs.log
        }
        val sendList: Array<String>? = d.getStringArray(
            d.resolveKey("com_SendEventKeys"),
            null
        )
        // Sends one event per configured key together with its current value.
        if (sendList != null && sendList.isNotEmpty()) {
            for (next in sendList) {
                val value: String
                // A dotted key reads a nested value. "promo.title" splits into [promo, title],
                // looks up the config object under promo and reads the path from index 1. Trailing
                // empty parts are dropped first, so "promo." leaves one part and is skipped.
                if (next.contains(".")) {
                    val splitText =
                        next.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (splitText.size < 2) continue
                    val oriData = d.getConfigObject(d.resolveKey(splitText[0]))?.json
                    value = if (oriData == null) "null" else RemoteConfig.readPath(oriData, splitText, 1)
                } else {
                    value = d.getString(d.resolveKey(next), "null")
                }
                // For example, key "promo.title" with value "Sale" sends "promo.title-Sale", and a
                // missing value sends "promo.title-null".
                val event: String = StringHelper.concat(next, "-", value)
                EventSender.getInstance().send(event, null)
            }
        } else {
            RemoteConfig.logger.debug("No Event for KeyValues to send")
        }
        // finishRefresh runs after all events are sent and before any listener learns of the
        // change.
        d.finishRefresh()
        val items = ((callback.tertiary as BridgeWrapper).delegate as BaseApplication).lifecycleListeners
        val size = items.size
        var i2 = 0
        while (i2 < size) {
            val listener = items[i2]
            i2++
            (listener as LifecycleListener).onConfigChanged()
        }
        RemoteConfig.dispatchRefresh(callback.quaternary as RemoteConfig)
        synchronized((callback.quaternary as RemoteConfig).callbacks) {
            val listeners = (callback.quaternary as RemoteConfig).callbacks
            val size1 = listeners.size
            var i1 = 0
            while (i1 < size1) {
                val listener = listeners[i1]
                i1++
                (listener as RemoteConfigCallback).onRefreshed()
            }
        }
    }

    companion object {
        @JvmStatic
        fun createStub(component: w_2): RenderResult {
            IndexedAction(24)
            HashMap<Any, Any>()
            throw NullPointerException()
        }
    }

    // Builds a list holding a copy of the given values, or an empty one when none are given.
    constructor(values: LongArray?) {
        val list: LongArrayList
        if (values != null) {
            val copy = Arrays.copyOf(values, values.size)
            // The new list is created with the copy's size as its argument. The insertion point is
            // the list's current count, so the copy is appended.
            list = MutableLongArrayList(copy.size)
            val index = list.count
            if (index < 0) {
                IndexErrors.throwOutOfBounds("")
                throw NullPointerException()
            }
            val size = list.count
            if (index > size) {
                IndexErrors.throwOutOfBounds("")
                throw NullPointerException()
            }
            if (copy.isNotEmpty()) {
                val required = size + copy.size
                val content = list.content
                // Storage grows to the larger of the required size and 1.5 times the current
                // capacity. For example, capacity 4 with 6 values needed gives max(6, 6) = 6.
                if (content.size < required) {
                    list.content = Arrays.copyOf(
                        content,
                        Math.max(required, content.size * 3 / 2)
                    )
                }
                val array = list.content
                val currentSize = list.count
                // When inserting before the end, the existing tail is shifted right by the copy's
                // length to make room.
                if (index != currentSize) {
                    array.copyInto(array, copy.size + index, index, currentSize)
                }
                copy.copyInto(array, index)
                list.count += copy.size
            }
        } else {
            list = MutableLongArrayList(16)
        }
        target = list
    }
}
