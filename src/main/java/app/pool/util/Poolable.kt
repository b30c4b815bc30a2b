package app.pool.util

/** A pooled item whose verifier tracks whether it is released. */
interface Poolable {
    fun getVerifier(): Verifier

    /** Tracks the released state of a pooled item. */
    class Verifier {
        @JvmField
        @Volatile
        var isReleased: Boolean = false
    }
}
