/*
 * Holds one of several unrelated roles, chosen by the constructor used. mode records which role
 * was chosen, and the untyped fields are cast to whatever that role needs. In mode 1 it is an
 * image result callback: it keeps a view weakly and forwards a decoded bitmap, with the stored
 * layout options, to the owner's c method. In mode 3, registerMethod and checkDeclaringClass share
 * two maps and one reused StringBuilder to track which method each class registered and which
 * declaring class each method key resolved to. getFactory builds one SourceFactory per content
 * type on first use and memoizes it; it expects cache to be a map and buffer a FactoryHelper.
 */
package app.dispatch3

import android.graphics.Bitmap
import android.view.View
import androidx.media3.exoplayer.source.r_2
import androidx.media3.exoplayer.source.s_2
import app.async.HashHelper
import callback.ResultCallback
import app.core.LogFormatter
import app.media2.ImageRequest
import app.media2.ObjectFit
import app.mediasource.SourceFactory
import app.misc2.FlagSupplier
import app.multi.FactoryHelper
import app.registry.Registry
import app.rendering.RenderCallback
import io.bidmachine.media3.exoplayer.dash.DashMediaSource
import io.bidmachine.media3.exoplayer.hls.HlsMediaSource
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.Method

/**
 * Implements ResultCallback, but only the mode-1 constructor fills the fields that onSuccess
 * casts.
 */
class MediaSourceFactoryCache : ResultCallback {
    /**
     * Fixed at construction: the view constructor sets 1 and the registry constructor sets 0. The
     * Int constructor takes any value but sets up containers only for 3.
     */
    val mode: Int
    /**
     * Passed to owner.c in mode 1; the registry constructor sets it true.
     */
    var enabled: Boolean = false
    var target: Any? = null
    /**
     * Declared Serializable so it can hold the boxed Int from the mode-1 constructor or a HashMap;
     * each method casts it to the map type it expects.
     */
    var cache: Serializable? = null
    /**
     * Holds the WeakReference to the view in mode 1 and the key builder in mode 3, and getFactory
     * reads it as a FactoryHelper.
     */
    var buffer: Any? = null
    var lookup: Any? = null
    var owner: Any? = null

    // Mode 2 (the drama SDK's domain config): app id, debug flag, android id, the signed app
    // secret, the meta-data values it was signed with, and the local IP reported in headers.
    @JvmField
    var appId: Any? = null

    @JvmField
    var debug: Boolean = false

    @JvmField
    var androidId: Any? = null

    @JvmField
    var appSecret: Any? = null

    @JvmField
    var metaB: Any? = null

    @JvmField
    var metaC: Any? = null

    @JvmField
    var localIp: Any? = null

    constructor(
        owner: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.z_2?,
        view: View,
        enabled: Boolean,
        target: ObjectFit?,
        cache: Int?,
        lookup: RenderCallback?
    ) {
        this.mode = 1
        this.owner = owner
        this.enabled = enabled
        this.target = target
        this.cache = cache
        this.lookup = lookup
        // The view is held weakly, so a pending image result does not keep it alive; onSuccess
        // checks for a cleared reference.
        this.buffer = WeakReference(view)
    }

    constructor(registry: Registry, flags: FlagSupplier) {
        this.mode = 0
        this.target = registry
        this.owner = flags
        // In mode 0 the registry and flag supplier are kept in target and owner, and cache and
        // lookup start as empty maps.
        this.cache = HashMap<Any, Any>()
        this.lookup = HashMap<Any, Any>()
        this.enabled = true
    }

    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            1 -> Unit
            2 -> Unit
            3 -> {
                this.target = ArrayList<Any>()
                this.cache = HashMap<Any, Any>()
                this.lookup = HashMap<Any, Any>()
                // This builder is shared by every checkDeclaringClass call, and the maps are plain
                // HashMaps, so calls on one instance need to come from one thread at a time.
                this.buffer = StringBuilder(128)
            }

            else -> Unit
        }
    }

    /**
     * The Bitmap and owner casts sit outside the try, so a wrong type there reaches the caller.
     * Everything from the view lookup onward is caught and dropped, so owner.c failures never
     * propagate.
     */
    override fun onSuccess(result: Any) {
        val bitmap = result as Bitmap
        val owner = this.owner as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.z_2
        try {
            val view = (this.buffer as WeakReference<*>).get() as View?
            if (view != null) {
                owner.c(
                    view,
                    this.enabled,
                    bitmap,
                    this.target as ObjectFit?,
                    this.cache as Int?,
                    this.lookup as RenderCallback?
                )
            }
        } catch (throwable: Throwable) {
        }
    }

    /**
     * Failures are ignored, and no field changes.
     */
    override fun onFailure2(error: ImageRequest) {
    }

    /**
     * Only mode 2 gets a custom form, which shows appId, debug and androidId. appSecret, the meta
     * values and localIp are never included; HashHelper.concat receives the builder, androidId and
     * the closing quote and brace.
     */
    override fun toString(): String = when (mode) {
        2 -> HashHelper.concat(
            StringBuilder("Config{appId='").append(appId as String?)
                .append("', debug=").append(debug).append(", androidId='"),
            androidId as String?,
            "'}"
        )

        else -> super.toString()
    }

    /**
     * Stores method as the entry for context in cache, returning true on the first registration. A
     * replaced Method is first checked, then swapped for this instance as a marker. Example: m1
     * for class C returns true and stores m1. m2 then checks m1, stores this, and returns m2's
     * check. m3 then finds the marker, leaves m3 stored, and returns only m3's check.
     */
    fun registerMethod(method: Method, context: Class<*>): Boolean {
        val methodMap = cache as HashMap<Class<*>, Any>
        val previous = methodMap.put(context, method)
        if (previous == null) {
            return true
        }
        if (previous is Method) {
            if (!checkDeclaringClass(previous, context)) {
                // Thrown when the earlier method's key already maps to a declaring class that is
                // not a supertype of that method's declaring class.
                throw IllegalStateException()
            }
            methodMap[context] = this
        }
        return checkDeclaringClass(method, context)
    }

    /**
     * The key is the method name, '>' and the class name, for example run>com.x.Task. The method's
     * declaring class is stored under it. The check passes when nothing was stored before, or when
     * the stored class is the same as the new one or a supertype of it (isAssignableFrom). On
     * failure the earlier class is put back, so the first entry stays.
     */
    fun checkDeclaringClass(method: Method, context: Class<*>): Boolean {
        val builder = buffer as StringBuilder
        // Clears the previous call's key before a new one is built.
        builder.setLength(0)
        val key = builder.append(method.name).append('>').append(context.name).toString()
        val declaringClass = method.declaringClass

        val classMap = lookup as HashMap<String, Class<*>>
        val previousClass = classMap.put(key, declaringClass)
        if (previousClass != null && !previousClass.isAssignableFrom(declaringClass)) {
            classMap[key] = previousClass
            return false
        }
        return true
    }

    /**
     * Returns the cached factory when one exists; otherwise it builds one, stores it and returns
     * it, so each type is built at most once per instance. Types 1 and 3 load their class by name
     * with Class.forName, which throws ClassNotFoundException if that class is absent. Type 4
     * passes this instance itself to s_2.
     */
    fun getFactory(contentType: Int): SourceFactory {
        val factoryCache = cache as HashMap<Int, SourceFactory>
        factoryCache[contentType]?.let { return it }
        val factoryHelper = buffer as FactoryHelper

        // Any other contentType, such as 5 or -1, throws IllegalArgumentException with the type in
        // the message, and nothing is cached.
        val factory: SourceFactory = when (contentType) {
            0 -> {
                ReflectiveFactorySupplier(
                    DashMediaSource.Factory::class.java.asSubclass<SourceFactory>(
                        SourceFactory::class.java
                    ), factoryHelper, 0
                )
            }

            1 -> {
                ReflectiveFactorySupplier(
                    Class.forName("io.bidmachine.media3.exoplayer.smoothstreaming.SsMediaSource\$Factory")
                        .asSubclass<SourceFactory>(SourceFactory::class.java), factoryHelper, 1
                )
            }

            2 -> {
                ReflectiveFactorySupplier(
                    HlsMediaSource.Factory::class.java.asSubclass<SourceFactory>(SourceFactory::class.java),
                    factoryHelper,
                    2
                )
            }

            3 -> {
                r_2(
                    Class.forName("io.bidmachine.media3.exoplayer.rtsp.RtspMediaSource\$Factory")
                        .asSubclass<SourceFactory>(SourceFactory::class.java),
                    2
                )
            }

            4 -> {
                s_2(2, this, factoryHelper)
            }

            else -> throw IllegalArgumentException(
                LogFormatter.format(
                    contentType,
                    "Unrecognized contentType: "
                )
            )
        }

        // Stored only after construction succeeds, so a failed build leaves no entry and is
        // attempted again on the next call.
        factoryCache[contentType] = factory
        return factory
    }
}
