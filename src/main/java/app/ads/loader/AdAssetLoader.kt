/*
 * Reads a connection's whole response body as bytes, supplies wall-clock time, and implements
 * progress, cancel and error callbacks that do nothing. It also builds a LabelData from a protobuf
 * label asset and recomputes a card holder's padding from its RoundRectDrawable. createLabel never
 * throws: any failed step, whether an unknown position, bad Base64 or an undecodable image, yields
 * null. updateCardPadding writes the new radius and flags into the drawable first, so the padding
 * math below reads the updated corner radius.
 */
package app.ads.loader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.card.CardPaddingCalculator
import app.card.CardViewHolder
import app.card.RoundRectDrawable
import app.deeplink.TransferListener
import app.load.LoadCallback
import app.time.TimeProvider
import com.explorestack.protobuf.adcom.Ad
import com.explorestack.protobuf.adcom.NativeAssetPosition
import io.bidmachine.LabelData
import io.bidmachine.PositionData
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.math.ceil

class AdAssetLoader : ResponseParser, TimeProvider, LoadCallback, TransferListener {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun readResponseBytes(urlConnection: HttpURLConnection): ByteArray {
            // `use` closes the input stream even when readBytes throws, and the entire body is
            // held in memory, so large responses cost their full size.
            return urlConnection.inputStream.use { it.readBytes() }
        }
    }
    @Throws(IOException::class)
    override fun parse(urlConnection: HttpURLConnection): Any {
        // The raw byte array is returned as Any, so callers must cast it back to ByteArray.
        return readResponseBytes(urlConnection)
    }
    override fun getTime(): Long {
        // Wall-clock milliseconds since the epoch, which can jump if the device clock is changed,
        // unlike a monotonic clock.
        return System.currentTimeMillis()
    }
    override fun onProgress(processed: Long, max: String) {}
    /**
     * Null means no error message is ever reported by this loader.
     */
    override fun getErrorMessage(): String? {
        return null
    }
    override fun onCancel() {}
    fun createLabel(labelAsset: Ad.Display.Native.Asset.LabelAsset): LabelData? {
        return runCatching {
            val position = runCatching {
                // Any position outside the four corners, including an unset one, maps to null, and
                // the `?: return null` then exits createLabel itself with null.
                when (labelAsset.pos) {
                    NativeAssetPosition.ASSET_POSITION_TOP_LEFT -> PositionData.TopLeft
                    NativeAssetPosition.ASSET_POSITION_TOP_RIGHT -> PositionData.TopRight
                    NativeAssetPosition.ASSET_POSITION_BOTTOM_LEFT -> PositionData.BottomLeft
                    NativeAssetPosition.ASSET_POSITION_BOTTOM_RIGHT -> PositionData.BottomRight
                    else -> null
                }
            }.getOrNull() ?: return null
            val rawEncoded = labelAsset.content.toByteArray()
            // Malformed Base64 makes decode throw IllegalArgumentException, which becomes null
            // here rather than reaching the outer runCatching.
            val decoded = runCatching {
                Base64.decode(rawEncoded, Base64.NO_WRAP)
            }.getOrNull() ?: return null
            // A null bitmap fails here and the whole label is dropped
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
            // Width and height come from the asset unchanged, not from the decoded bitmap's pixel
            // size.
            LabelData(labelAsset.w, labelAsset.h, bitmap, position)
        }.getOrNull()
    }

    /**
     * Update padding for a CardViewHolder based on the corner radius
     *
     * @param holder The CardViewHolder to update
     * @param radius The corner radius to apply
     */
    fun updateCardPadding(holder: CardViewHolder, radius: Float) {
        // The holder's drawable must be a RoundRectDrawable, otherwise this cast throws
        // ClassCastException.
        val drawable = holder.drawable as RoundRectDrawable
        val cardView = holder.cardView
        val useCompat = cardView.useCompatPadding
        val preventOverlap = cardView.preventCornerOverlap
        // The drawable is touched only when radius or either flag differs, so repeated calls with
        // the same values skip the padding refresh and redraw.
        if (radius != drawable.cornerRadius || drawable.useCompatPadding != useCompat || drawable.preventCornerOverlap != preventOverlap) {
            drawable.cornerRadius = radius
            drawable.useCompatPadding = useCompat
            drawable.preventCornerOverlap = preventOverlap
            drawable.refreshPadding(null)
            drawable.invalidateSelf()
        }
        // With compat padding off the holder gets zero padding and the calculator is not
        // consulted.
        if (!cardView.useCompatPadding) {
            holder.setPadding(0, 0, 0, 0)
            return
        } else {
            // After the block above, this equals radius whenever the update ran.
            val currentRadius = (holder.drawable as RoundRectDrawable).cornerRadius
            val hPadding = (holder.drawable as RoundRectDrawable).padding
            // ceil rounds fractional padding up, for example 3.2 becomes 4, so the rounded value
            // is never smaller than the computed one.
            val vPadding = ceil(
                CardPaddingCalculator.calculateVerticalPadding(
                    currentRadius, hPadding, cardView.preventCornerOverlap
                )
            ).toInt()
            val horizontalPadding = ceil(
                CardPaddingCalculator.calculateHorizontalPadding(
                    currentRadius, hPadding, cardView.preventCornerOverlap
                )
            ).toInt()
            holder.setPadding(vPadding, horizontalPadding, vPadding, horizontalPadding)
        }
    }
}
