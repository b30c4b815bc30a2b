/*
 * Uses a single function object whose invoke runs one of many unrelated actions on value, chosen
 * by kind. The actions cover log strings, a toggle flip, a counter bump, input-method objects,
 * holder reads and node release. Each branch casts value to the type it expects, so a kind paired
 * with the wrong value type throws ClassCastException. Branches that act only by side effect
 * return Unit.
 */
package app.media.cache

import app.ads.ScriptSource
import app.holder.ValueHolder
import app.input.OwnerHolder
import app.loader.Loader
import app.media2.Player
import app.node.LayoutItem
import app.node.Node
import app.render.Holder
import app.render.Record
import app.scroll.Counter
import app.source.Source
import app.source.Wrapper
import app.support.ToggleHolder
import app.text.Connector
import android.content.Context
import android.content.res.Configuration
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.webkit.ConsoleMessage
import kotlinx.coroutines.CoroutineScope
import q30.l0_2

/** Function whose result depends on [kind], computed from [value]. */
class DispatchLambda(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
            0 -> { value as Pair<*, *>
                "Return from cache: ${value.first as String}"
            }
            1 -> { value as ArrayList<*>
                "Download and score stat:\n${value.joinToString("\n")}"
            }
            2 -> {
                "Unhold holder's media files, holder: $value"
            }
            3 -> { value as MediaFileStore
                CoroutineScope(l0_2.d() + value.owner.context())
            }
            4 -> { value as ToggleHolder
                val state = value.state
                // Requires the state to hold a non-null Boolean; anything else makes the cast
                // fail.
                state.value = !(state.value as Boolean)
                Unit
            }
            5 -> {
                value as Counter
                val target = value.target
                // Advances only when limit equals the current value: with limit 3 and current 3,
                // it becomes 4; otherwise nothing changes.
                if (value.limit == target.current()) target.set(target.current() + 1)
                Unit
            }
            6 -> { value as OwnerHolder
                value.view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            7 -> { value as Connector
                // The false argument creates the connection as a non-full editor.
                BaseInputConnection(value.view, false)
            }
            8 -> { value as Player; ScriptSource(value.items)
            }
            9 -> { value as ValueHolder
                value.value
            }
            10 -> { value as Wrapper; value.value
            }
            11 -> { value as Source
                value.read()
            }
            // replace removes every occurrence of the prefix, not only a leading one.
            12 -> { value as ConsoleMessage; value.message().replace("AppodealAlert:", "")
            }
            13 -> { value as Configuration
                // Portrait gives "onConfigurationChanged: PORTRAIT"; values outside the three
                // known constants give "UNKNOWN".
                val orientation = value.orientation
                "onConfigurationChanged: " + when (orientation) {
                    Configuration.ORIENTATION_UNDEFINED -> "UNDEFINED"
                    Configuration.ORIENTATION_PORTRAIT -> "PORTRAIT"
                    Configuration.ORIENTATION_LANDSCAPE -> "LANDSCAPE"
                    else -> "UNKNOWN"
                }}
            14 -> { value as Loader; value.factory.invoke() as DataProcessor
            }
            else -> { value as Holder
                val nodeRecords = value.nodeRecords
                val nodes = value.nodes
                val records = value.records
                // The scheduled flag is cleared before the lists are walked.
                value.scheduled = false
                val keep = java.util.HashSet<Node>()
                val items = value.items
                val itemContent = items.content
                val itemCount = items.size
                // items and records are read at the same index, so records must have at least as
                // many entries as items.
                for (i in 0 until itemCount) {
                    val item = itemContent[i] as LayoutItem
                    val record = records.content[i] as Record
                    val head = item.chain.head
                    // Only chain heads with the flag set are collected into keep.
                    if (head.flag) Holder.collect(head, record, keep)
                }
                // Both pairs of lists are emptied after their walk, so a later call starts fresh.
                items.clear(); records.clear()
                val nodeContent = nodes.content
                val nodeCount = nodes.size
                for (i in 0 until nodeCount) {
                    val n = nodeContent[i] as Node
                    val record = nodeRecords.content[i] as Record
                    if (n.flag) Holder.collect(n, record, keep)
                }
                nodes.clear(); nodeRecords.clear()
                // keep is a HashSet, so a node gathered from both lists is released only once, as
                // judged by equals.
                keep.forEach { it.release() }
            }
        }
}
