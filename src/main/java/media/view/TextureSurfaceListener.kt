/*
 * Bridges TextureView surface lifecycle callbacks to one of two owners chosen by kind: kind 0
 * casts the owner to f_2, and any other kind casts it to VideoTextureView. When the texture
 * becomes available, a new Surface is wrapped around it and stored on the owner. On destruction,
 * kind 0 clears that surface, while the other kind reports an error only if playback is running.
 */
package media.view

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import app.media2.ImageRequest
import io.bidmachine.iab.vast.activity.f_2
import listeners.PlayerViewCallback
import logging.Logger
import video.VideoPlayer
import video.VideoTextureView

class TextureSurfaceListener(val owner: ViewGroup, val kind: Int) : TextureView.SurfaceTextureListener {

    private fun handleSurfaceAvailable(texture: SurfaceTexture) {
    }

    private fun handleSurfaceSize(texture: SurfaceTexture, width: Int, height: Int) {
    }

    private fun handleSurfaceUpdate(texture: SurfaceTexture) {
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        when (kind) {
            0 -> {
                val view = owner as f_2
                Logger.log(view.b, "onSurfaceTextureAvailable")
                view.e = Surface(texture)
                view.H = true
                if (view.I) {
                    view.I = false
                    view.I("onSurfaceTextureAvailable")
                } else if (view.C()) {
                    view.o.setSurface(view.e)
                    view.H()
                }
            }
            else -> {
                val view = owner as VideoTextureView
                val surface = Surface(texture)
                // A failing setSurface is swallowed, so the surface is still stored on the view.
                // With no media player attached, the surface is only stored.
                try {
                    view.mediaPlayer?.setSurface(surface)
                } catch (e: Throwable) {
                }
                view.surface = surface
            }
        }
    }

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        return when (kind) {
            0 -> {
                val view = owner as f_2
                Logger.log(view.b, "onSurfaceTextureDestroyed")
                view.e = null
                view.H = false
                if (view.C()) {
                    view.o.setSurface(null)
                    view.G()
                }
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                false
            }
            else -> {
                // With no listener attached, destruction is silent.
                val listener = (owner as VideoTextureView).listener
                if (listener != null) {
                    val player = (listener as PlayerViewCallback).player as VideoPlayer
                    var playing = false
                    // isPlaying can throw IllegalStateException when the player is not
                    // initialized. Any Exception leaves playing false, so no error is reported.
                    try {
                        playing = player.mediaPlayer.isPlaying
                    } catch (e: Exception) {
                    }
                    // Losing the surface while playing is reported as a playback error.
                    if (playing) {
                        player.notifyError(ImageRequest("Surface Destroyed"))
                    }
                }
                false
            }
        }
    }

    /**
     * Only kind 0 reacts to a size change, and it only logs the new width and height.
     */
    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        when (kind) {
            0 -> {
                Logger.log((owner as f_2).b, "onSurfaceTextureSizeChanged: %d/%d", width, height)
            }
            else -> {
            }
        }
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
    }
}
