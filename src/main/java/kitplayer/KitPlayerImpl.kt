package kitplayer

import android.util.SparseBooleanArray

/** The player state the kit's controls read: timeline, window, position, modes and commands. */
interface KitPlayerImpl {
    /** Throws when called from a thread other than the player's application thread. */
    fun checkThread()

    val availableCommands: Commands

    fun currentTimeline(): KitTimeline

    fun currentWindowIndex(): Int

    fun isPlayingAd(): Boolean

    val repeatMode: Int

    val shuffleModeEnabled: Boolean

    fun positionMs(): Long

    fun durationMs(): Long

    val maxSeekToPreviousMs: Long

    /** The commands available now, as a set of flags indexed by command. */
    class Commands(@JvmField val flags: Flags)

    class Flags(@JvmField val bits: SparseBooleanArray)
}
