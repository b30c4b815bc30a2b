package media

/** The media library's item: what to play and how. */
typealias MediaItem = androidx.media3.common.MediaItem
