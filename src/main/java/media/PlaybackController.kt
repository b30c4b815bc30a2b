package media

/** Refreshes the playback controls; [update] redraws them from [listener]'s state. */
class PlaybackController(@JvmField var listener: Listener?) {
    fun interface Listener {
        fun onUpdate(force: Boolean)
    }

    fun update(force: Boolean) {
        listener?.onUpdate(force)
    }
}
