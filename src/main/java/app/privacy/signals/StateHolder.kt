package app.privacy.signals

import app.bridge.DelegateHolder
import app.restrictions.RestrictionsDataSource

/**
 * Holder for the privacy state.
 */
internal class StateHolder {

    companion object {
        /**
         * The levels stay in the listed order 1, 3, 2, 0 and are not sorted by number.
         */
        @JvmField
        val PRIORITY_ORDER = listOf(
            PriorityLevel(1),
            PriorityLevel(3),
            PriorityLevel(2),
            PriorityLevel(0)
        )
    }

    /**
     * Cached settings holder (thread safe visibility through volatile).
     */
    @Volatile
    var cachedSettings: DelegateHolder? = null

    /**
     * Current privacy settings state (thread safe visibility through volatile).
     */
    @Volatile
    var state: PublisherPrivacySettings? = null

    /** Where the stored data restrictions are read from; set when the SDK starts. */
    @Volatile
    var restrictionsDataSource: RestrictionsDataSource? = null

    /**
     * Replaces the current state with the result of applying [action] to it.
     *
     * @param action A function that takes the current [state] and returns a new [PublisherPrivacySettings].
     */
    fun updateState(action: (PublisherPrivacySettings?) -> PublisherPrivacySettings) {
        // The read and the write are two separate volatile steps. Callers that update concurrently
        // must serialise their calls or one update can be lost. On the first call, action receives
        // null.
        state = action(state)
    }
}
