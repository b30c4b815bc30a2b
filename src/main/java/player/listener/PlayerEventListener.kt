/*
 * Forwards player callbacks to a PlayerImpl: playback state, play and pause, volume, position and
 * errors.
 */
package player.listener

import app.media2.ImageRequest
import kx.e0_2
import kx.i0_2
import kx.j0_2
import playback.PlaybackErrorHandler

internal class PlayerEventListener(
    private val player: PlayerImpl
) : i0_2 {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Any other state is ignored.
        when (playbackState) {
            // 3: ready, 4: ended
            3 -> player.onReady()
            4 -> player.onCompleted()
            else -> Unit
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            player.onPlaying()
        } else {
            player.onPaused()
        }
    }

    override fun onVolumeChanged(volume: Float) = player.notifyVolumeChanged(volume)

    override fun a(e: e0_2) {
        // A missing message becomes a fixed reason text before it is wrapped.
        val reason = e.message ?: "Unknown error"
        val result = ImageRequest(reason)
        // Order matters: internal handling wins over suppression. The external callback, cast to
        // PlaybackErrorHandler, runs only when neither applies and a listener is set.
        when {
            player.handlesErrorsInternally -> player.handleInternalError(result)
            player.suppressErrors.get() -> Unit
            else -> player.eventListener?.let { (it.callback as PlaybackErrorHandler).onError(result) }
        }
    }

    /**
     * Forwards only the new position's f. The old position and the reason are dropped.
     */
    override fun s(oldPosition: j0_2, newPosition: j0_2, reason: Int) = player.notifyPositionChanged(newPosition.f)
}
