package app.media

/** A media item and, when playable, its local configuration. */
class MediaItem(@JvmField val localConfiguration: LocalConfiguration?) {
    /** Where and how the item is played. */
    class LocalConfiguration(@JvmField val drmConfiguration: DrmConfiguration?)
}
