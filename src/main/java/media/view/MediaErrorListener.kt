/*
 * Turns MediaPlayer errors into an error object carrying the what and extra codes and hands it to
 * the target, which kind 0 casts to f_2 and any other kind casts to VideoPlayer.
 */
package media.view

import ads.VideoAdLoader
import android.media.MediaPlayer
import app.media2.ImageRequest
import errors.PlaybackErrors
import io.bidmachine.iab.vast.activity.f_2
import video.VideoPlayer

class MediaErrorListener(val target: Any, val kind: Int) : MediaPlayer.OnErrorListener {

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return when (kind) {
            0 -> {
                with(target as f_2) {
                    p(PlaybackErrors.fromMessage("MediaPlayer - onError: what - $what, extra - $extra"))
                }
                // Returning true marks the error as handled, so MediaPlayer does not call its
                // completion listener.
                true
            }
            else -> {
                with(target as VideoPlayer) {
                    val e = ImageRequest("MediaPlayer - onError (what - $what, extra - $extra)")
                    // Before preparation, the error goes to the load callback's VideoAdLoader
                    // instead, and it is dropped if the player was released or has no callback.
                    if (prepared) {
                        notifyError(e)
                    } else {
                        val vmapAssetProcessingTask = this.loadCallback
                        if (!this.released.get() && vmapAssetProcessingTask != null) {
                            (vmapAssetProcessingTask.target as VideoAdLoader).onLoadFailed(e)
                        }
                    }
                }
                true
            }
        }
    }
}
