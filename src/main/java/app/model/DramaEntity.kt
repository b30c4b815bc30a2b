package app.model

/**
 * A cached catalogue row: the cache key, the drama's id, rank, featured flag and title, its JSON,
 * the view-count JSON and when it was stored.
 */
class DramaEntity(
    @JvmField val key: String,
    @JvmField val id: String,
    @JvmField val rank: Int,
    @JvmField val featured: Boolean,
    @JvmField val title: String?,
    @JvmField val json: String,
    @JvmField val viewJson: String,
    @JvmField val updatedAt: Long,
) {
    /** The view-count JSON, under the name of its column (extra_json). */
    @JvmField
    val extraJson: String = viewJson

    /** The drama's own JSON, read when no view-count JSON is stored. */
    @JvmField
    val rawJson: String = json

    /** When the row was stored, under the name of its column (cache_time). */
    @JvmField
    val cacheTime: Long = updatedAt

    constructor(key: String, item: DramaItem, viewJson: String, updatedAt: Long) : this(
        key, item.id, item.rank, item.isFeatured, item.title, item.meta.toString(), viewJson, updatedAt
    )
}
