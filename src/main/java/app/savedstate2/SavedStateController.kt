/*
 * Holds state for a saved-state registry. The owner-bound constructor stores the owner and an
 * attach callback, a SyncLock and an empty insertion-ordered map, and enables restoring. attach
 * must then be called once while the owner's lifecycle is still INITIALIZED; it runs the callback,
 * registers a lifecycle observer and only then marks the controller attached. The other
 * constructors fill components and savedStateMap with empty immutable values.
 */
package app.savedstate2

import java.io.Serializable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import immutable.CollectionMode
import immutable.CollectionModes
import immutable.EmptyMap
import immutable.ImmutableList
import owner.SavedStateOwner
import support.SyncLock

class SavedStateController {
    @JvmField
    var attached: Boolean = false

    @JvmField
    var restoredState: Cloneable? = null

    @JvmField
    var components: Any? = null

    @JvmField
    var restoreAllowed: Boolean = false

    @JvmField
    var savedStateMap: Serializable? = null

    @JvmField
    var owner: Any? = null

    @JvmField
    var onAttachCallback: Any? = null

    @JvmField
    var restoreEnabled: Boolean = false

    constructor(owner: SavedStateOwner, onAttach: kotlin.jvm.internal.a_2) {
        this.owner = owner
        this.onAttachCallback = onAttach
        components = SyncLock()
        savedStateMap = LinkedHashMap<Any?, Any?>()
        restoreEnabled = true
    }

    /**
     * Both checks run before the callback, so a rejected call adds no observer and leaves attached
     * unchanged.
     */
    fun attach() {
        val lifecycleOwner: LifecycleOwner = owner as SavedStateOwner

        if (lifecycleOwner.lifecycle.currentState
            != Lifecycle.State.INITIALIZED
        ) {
            throw IllegalStateException(
                "Restarter must be created only during " +
                        "owner's initialization stage"
            )
        }

        check(!attached) { "SavedStateRegistry was already attached." }
        (onAttachCallback as kotlin.jvm.internal.a_2).invoke()

        lifecycleOwner.lifecycle.addObserver(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v_2(this, 2)
        )
        attached = true
    }

    constructor() {
        components = ImmutableList.empty
        restoreAllowed = true
        val mode: CollectionMode = CollectionModes.standard
        savedStateMap = EmptyMap.instance
    }

    constructor(ignored: Int)

}
