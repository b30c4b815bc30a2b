/*
 * Implements ShaderSource and also acts as a general holder whose three fields take different
 * types depending on the constructor used. The RectF/IntArray constructor renders a four-corner
 * gradient into a bitmap and wraps it in a clamped bitmap shader. On API 33+ it also builds a
 * runtime shader, and getShader chooses between the two. The other methods each cast the fields to
 * one fixed layout, so each works only on instances built by the matching constructor.
 */
package app.shader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.os.Handler
import io.bidmachine.iab.vast.activity.f_2
import java.io.File
import l50.IdEquality
import m10.ColorInterpolator
import r10.GradientBitmapShader
import r10.GradientRuntimeShader
import r10.ShaderSource
import app.ads4.MultiTypeHolder
import u1.ShaderEntry
import vw.VastCallback
import xh.PlaybackListener
import xh.PlaybackReceiver
import y.Host

class ShaderHolder : ShaderSource {

    /**
     * Holds a VastCallback, an application Context, a Context, a String, a Host or a
     * GradientBitmapShader, depending on the constructor; a method casting it to another type
     * throws.
     */
    @JvmField
    val context: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Stays false unless a constructor sets it; unregister acts only while it is true and then
     * clears it.
     */
    @JvmField
    var enabled: Boolean = false

    constructor(source: f_2, enabled: Boolean, callback: VastCallback) {
        this.receiver = source
        this.enabled = enabled
        this.context = callback
    }

    constructor(context: Context, handler: Handler, listener: PlaybackListener) {
        // Keeps the application context, not the one passed in; enabled stays false here.
        this.context = context.applicationContext
        receiver = PlaybackReceiver(this, handler, listener)
    }

    constructor(context: Context) {
        this.context = context
    }

    constructor(currentDrama: String, currentEp: String, isDebugEnabled: Boolean) {
        this.context = currentDrama
        this.receiver = currentEp
        this.enabled = isDebugEnabled
    }

    constructor(info: Host, adResult: MultiTypeHolder) {
        this.context = info
        this.receiver = adResult
    }

    /**
     * colors needs at least four entries: 0 and 1 are blended along x for the top row, 2 and 3 for
     * the bottom row, and those two results are blended along y.
     */
    constructor(bounds: RectF, colors: IntArray) {
        val config = Bitmap.Config.ARGB_8888
        enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        val bitmap = try {
            // Fills the bitmap with a bilinear blend of the four corner colors.
            val w = bounds.width().toInt()
            val h = bounds.height().toInt()
            val result = Bitmap.createBitmap(w, h, config)
            val hasAlpha = result.hasAlpha()
            val pixels = IntArray(w * h)
            for (y in 0 until h) {
                // The h == 1 case avoids dividing by zero; for h = 5, row 2 gives v = 2/4 = 0.5.
                val v = if (h == 1) 0f else y.toFloat() / (h - 1)
                for (x in 0 until w) {
                    val u = if (w == 1) 0f else x.toFloat() / (w - 1)
                    val topColor = ColorInterpolator.interpolate(hasAlpha, colors[0], u, colors[1])
                    val bottomColor = ColorInterpolator.interpolate(hasAlpha, colors[2], u, colors[3])
                    pixels[y * w + x] = ColorInterpolator.interpolate(hasAlpha, topColor, v, bottomColor)
                }
            }
            result.setPixels(pixels, 0, w, 0, 0, w, h)
            result
        } catch (e: Throwable) {
            // A zero or negative size, a colors array shorter than four, or a failed allocation
            // all end here.
            null
        }
        // The 1x1 fallback means the bitmap shader always exists, so the non-null cast in
        // getShader holds.
        val shader = bitmap ?: Bitmap.createBitmap(1, 1, config)
        context = GradientBitmapShader(shader, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Below API 33 this stays null, and getShader always returns the bitmap shader.
        receiver = if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) GradientRuntimeShader(bounds, colors) else null
    }

    fun getExtraInfoFile(): File {
        return File((context as Context).getExternalFilesDir(null), ".extra_info")
    }

    fun isEnabledFor(titleId: Long): Boolean {
        // Takes the first entry that IdEquality.isSame matches, so later duplicates are ignored;
        // no match returns false.
        val match = ((receiver as MultiTypeHolder).primary as List<*>)
            .firstOrNull { IdEquality.isSame((it as ShaderEntry).id, titleId) } as ShaderEntry?
        return match?.active ?: false
    }

    fun unregister() {
        // Both casts run before the enabled check, so even an unregistered instance must come from
        // the Context/Handler constructor.
        val receiver = receiver as PlaybackReceiver
        val context = context as Context
        if (enabled) {
            context.unregisterReceiver(receiver)
            enabled = false
        }
    }

    override fun getShader(useRuntimeShader: Boolean): Shader {
        // The runtime shader is returned only when enabled, present and requested.
        if (enabled) {
            val runtimeShader = receiver as GradientRuntimeShader?
            if (runtimeShader != null && useRuntimeShader) {
                return runtimeShader
            }
        }
        return context as GradientBitmapShader
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ShaderHolder? = null

        /**
         * Double-checked locking on the volatile field creates one instance; the first caller's
         * Context is kept and later ones are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): ShaderHolder? {
            if (instance == null) {
                synchronized(ShaderHolder::class.java) {
                    if (instance == null) {
                        instance = ShaderHolder(context)
                    }
                }
            }
            return instance
        }
    }
}
