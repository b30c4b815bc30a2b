/*
 * Implements a saved-state provider in one of two modes, chosen by constructor and stored in kind.
 * In kind 0 it wraps an activity and saves an empty Bundle. In kind 1 it keeps an ordered set of
 * class names and registers itself with the given registry at construction. saveState then writes
 * that set under "classes_to_restore".
 */
package app.savedstate

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.utils.AppUtils
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import androidx.savedstate.SavedStateRegistry

class SavedStateBundleProvider : SavedStateProvider {
    @JvmField
    val target: Any

    @JvmField
    val kind: Int

    constructor(activity: AppCompatActivity) {
        this.kind = 0

        this.target = activity
    }

    constructor(savedStateRegistry: SavedStateRegistry) {
        this.kind = 1

        // A LinkedHashSet keeps names in insertion order and drops duplicates before they are
        // saved.
        this.target = LinkedHashSet<String>()

        // SavedStateRegistry throws if a provider is already registered under this key, so each
        // registry can hold only one kind-1 instance.
        savedStateRegistry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle {
        when (this.kind) {
            0 -> {
                val activity = this.target as AppCompatActivity

                val bundle = Bundle()
                activity.delegate
                return bundle
            }

            else -> {
                val bundle =
                    AppUtils.toBundle(
                        *kotlin.collections.emptyMap<String, Any?>().toList()
                            .toTypedArray<Pair<String, Any?>>()
                    )
                // The current set contents are copied as a snapshot at save time.
                val classNamesToRestore = (this.target as LinkedHashSet<*>).toList() as List<String>
                // Reuses the list if it is already an ArrayList; otherwise it copies the list,
                // because putStringArrayList needs an ArrayList.
                bundle.putStringArrayList(
                    "classes_to_restore",
                    classNamesToRestore as? ArrayList<String> ?: ArrayList(
                        classNamesToRestore
                    )
                )
                return bundle
            }
        }
    }
}
