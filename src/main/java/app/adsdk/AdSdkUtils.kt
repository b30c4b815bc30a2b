/*
 * Gathers unrelated static helpers in the companion of an abstract base whose subclasses supply
 * keys, a count, a version, text styling and an error callback. The helpers turn serialized bytes
 * back into int ranges and content URI triggers, map stored ints to work enums and back, merge
 * network and local HTTP headers, decode and rotate bitmaps, and parse an action sheet from JSON.
 * Others open and close a fullscreen ad activity through its static fields, shift a MotionEvent
 * around a callback, merge hashed user data before handing it to an executor, lazily create one
 * started BackgroundLooper, and pull a crash reason from a log file. The only state the companion
 * holds itself is the volatile instance field used by getInstance.
 */
package app.adsdk

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.MotionEvent
import app.bridge.BridgeWrapper
import app.crash.CrashReporter
import app.events.ItemSet
import app.exif.ExifReader
import app.flow.StateFlow
import app.guard.InstrumentationGuard
import app.io.IoUtils
import app.keys.KeyUtils
import app.media2.ActionItem
import app.media2.ActionSheet
import app.media2.ClipboardAction
import app.messaging.MessagingServiceState
import app.motion.PointerInputEvent
import app.pointer.PointerEvent
import app.ranges.RangeData
import app.ranges.RangeFactory
import app.savedstate2.DecodeErrors
import http.Headers
import app.tasks.SendTask
import app.text.TextUtil
import app.work.BackoffPolicy
import app.work.ContentUriTrigger
import app.work.NetworkType
import app.work.OutOfQuotaPolicy
import app.work.WorkState
import com.facebook.appevents.w_2
import com.facebook.internal.i0_2
import com.facebook.o
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.ObjectInputStream
import java.lang.ref.WeakReference
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONObject

/**
 * Subclasses must implement every abstract member below; the open members give null or no-op
 * defaults that they may override.
 */
abstract class AdSdkUtils {
    abstract fun onError(error: Throwable?)

    abstract fun getKeyPrefix(): String?

    abstract fun getKeySuffix(): String?

    abstract fun getCount(): Int

    abstract fun isEnabled(): Boolean

    abstract fun getVersion(): Int

    abstract fun getDisplayName(): String?

    abstract fun getPayload(): Any?

    abstract fun setTextStyle(style: MessagingServiceState?)

    abstract fun setFontSize(fontsize: Int)

    abstract fun setTypeface(typeface: Typeface?, bold: Boolean)

    open val extra: String?
        get() = null

    /**
     * Returns null unless a subclass overrides it.
     */
    open fun getTag(): String? {
        return null
    }

    /**
     * Computed again on each read from the subclass's current prefix and suffix, so it changes
     * whenever either of them changes.
     */
    open val fullKey: String
        get() {
            return KeyUtils.combine(getKeyPrefix(), getKeySuffix())
        }

    /**
     * No-op by default.
     */
    open fun applyOptions(
        context: Context?,
        builder: com.bumptech.glide.GlideBuilder?
    ) {
    }

    /**
     * No-op by default.
     */
    open fun registerComponents(
        context: Context?, glide: com.bumptech.glide.Glide?,
        registry: com.bumptech.glide.Registry?
    ) {
    }

    /**
     * Does nothing by default, so a subclass overrides it only when it has state to reset.
     */
    open fun onReset() {
    }

    companion object {
        /**
         * Volatile so that a thread reading it without the lock in getInstance sees a fully
         * assigned reference written by another thread.
         */
        @JvmField
        @Volatile
        var instance: BackgroundLooper? = null

        /**
         * Reads two int arrays, each stored as its length followed by its values.
         * Before API 28 or for empty input an empty [RangeData] is returned.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun deserializeData(data: ByteArray): RangeData {
            // With no bytes there is nothing to read, and ObjectInputStream would fail on the
            // missing stream header, so both cases fall through to the empty result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && data.isNotEmpty()) {
                return ObjectInputStream(data.inputStream())
                    .use { objectInputStream ->
                        val startsLength = objectInputStream.readInt()
                        // Each array is its length followed by that many ints; a length that
                        // doesn't match the stored ints ends in an IOException from readInt.
                        val starts = IntArray(startsLength) { objectInputStream.readInt() }
                        val endsLength = objectInputStream.readInt()
                        val ends = IntArray(endsLength) { objectInputStream.readInt() }
                        // The ends array is passed first and the starts array second, which is the
                        // order RangeFactory.create receives them in.
                        RangeFactory.create(ends, starts)
                    }
            }
            return RangeData(null)
        }

        /**
         * Reads the stored content URI triggers. On an I/O error the triggers read so far are returned.
         */
        @JvmStatic
        fun deserializeUris(data: ByteArray): LinkedHashSet<ContentUriTrigger> {
            // LinkedHashSet keeps the order in which the triggers were written and drops any
            // duplicate trigger.
            val uris = LinkedHashSet<ContentUriTrigger>()
            if (data.isEmpty()) {
                return uris
            }
            // Only IOException is caught, so the set may hold part of the triggers, for example
            // two of three if the third readUTF fails.
            try {
                ObjectInputStream(data.inputStream())
                    .use { objectInputStream ->
                        val numUris = objectInputStream.readInt()
                        // The leading int gives the number of records, and each record is a UTF
                        // string for the URI followed by one boolean.
                        repeat(numUris) {
                            val uri = Uri.parse(objectInputStream.readUTF())
                            val isTriggerForDescendants = objectInputStream.readBoolean()
                            uris.add(ContentUriTrigger(uri, isTriggerForDescendants))
                        }
                    }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return uris
        }

        /**
         * Local end-to-end headers win over network ones. For example, a network ETag is kept only
         * if the local set has no ETag, while a local ETag is always added.
         */
        @JvmStatic
        fun mergeHeaders(
            networkHeaders: Headers,
            localHeaders: Headers,
        ): Headers {
            // Headers are gathered with addLenient and turned into a Headers object by build at
            // the end.
            val headers = BridgeWrapper(1)
            networkHeaders.size().let { n ->
                for (i in 0 until n) {
                    val fieldName = networkHeaders.name(i)
                    val value = networkHeaders.value(i)
                    if ("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1")) {
                        continue  // Drop 1xx warnings.
                    }
                    // A network header is kept if it is one of the three content headers, a
                    // hop-by-hop header, or absent from the local set. This keeps the body headers
                    // and connection headers from the network response.
                    if ("Content-Length".equals(
                            fieldName,
                            ignoreCase = true
                        ) || "Content-Encoding".equals(
                            fieldName,
                            ignoreCase = true
                        ) || "Content-Type".equals(fieldName, ignoreCase = true) || !isEndToEndHeader(
                            fieldName
                        ) || localHeaders[fieldName] == null
                    ) {
                        headers.addLenient(fieldName, value)
                    }
                }
            }
            localHeaders.size().let { n ->
                for (i in 0 until n) {
                    val fieldName = localHeaders.name(i)
                    // Local content headers and hop-by-hop headers are skipped, so those only ever
                    // come from the network side and never appear twice.
                    if ("Content-Length".equals(
                            fieldName,
                            ignoreCase = true
                        ) || "Content-Encoding".equals(
                            fieldName,
                            ignoreCase = true
                        ) || "Content-Type".equals(fieldName, ignoreCase = true) || !isEndToEndHeader(
                            fieldName
                        )
                    ) {
                        continue
                    }
                    headers.addLenient(fieldName, localHeaders.value(i))
                }
            }
            return headers.build()
        }

        /**
         * Reads count bytes of buffer; when maxSizePx is -1 the image is decoded at full size with
         * null options.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeBitmap(
            count: Int,
            maxSizePx: Int,
            buffer: ByteArray,
        ): Bitmap {
            var options: BitmapFactory.Options? = null
            // A first pass with inJustDecodeBounds only reads width and height, so the size can be
            // chosen before any pixels are allocated.
            if (maxSizePx != -1) {
                options =
                    BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                BitmapFactory.decodeByteArray(buffer, 0, count, options)

                var maxSize = max(options.outWidth, options.outHeight)

                options.apply {
                    inJustDecodeBounds = false
                    inSampleSize = 1
                    // Halves until the longer side fits. For example, 4000x3000 with maxSizePx
                    // 1000 gives 4000 to 2000 to 1000, so inSampleSize is 4 and the bitmap is
                    // about 1000x750.
                    while (maxSize > maxSizePx) {
                        inSampleSize *= 2
                        maxSize /= 2
                    }
                }
            }

            // A null result means the bytes could not be decoded, and it is turned into an
            // exception instead of a null bitmap.
            val bitmap = BitmapFactory.decodeByteArray(buffer, 0, count, options) ?:
                throw DecodeErrors.create("Could not decode image data", IllegalStateException())
            options?.apply {
                inSampleSize = 1
            }
            // The rotation is read from the whole buffer, not just from its first count bytes,
            // through a fresh stream that is closed after reading.
            val rotation = buffer.inputStream().use { ExifReader(it).rotation }
            if (rotation != 0) {
                // A copy rotated by the EXIF angle is returned in place of the decoded bitmap;
                // with zero rotation no copy is made.
                val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                return Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    false,
                )
            }
            return bitmap
        }

        /**
         * Each of the converters below rejects an int it doesn't know with an
         * IllegalArgumentException whose message includes the value.
         */
        @JvmStatic
        fun intToBackoffPolicy(value: Int): BackoffPolicy {
            return when (value) {
                0 -> BackoffPolicy.EXPONENTIAL
                1 -> BackoffPolicy.LINEAR
                else -> throw IllegalArgumentException(
                    TextUtil.surround(value, "Could not convert ", " to BackoffPolicy")
                )
            }
        }

        @JvmStatic
        fun intToNetworkType(value: Int): NetworkType {
            return when (value) {
                0 -> NetworkType.NOT_REQUIRED
                1 -> NetworkType.CONNECTED
                2 -> NetworkType.UNMETERED
                3 -> NetworkType.NOT_ROAMING
                4 -> NetworkType.METERED
                else -> {
                    // Value 5 maps only on API 30 (Android R) and above; below that it is rejected
                    // in the same way as any other unknown value.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || value != 5) {
                        throw IllegalArgumentException(
                            TextUtil.surround(value, "Could not convert ", " to NetworkType")
                        )
                    }
                    NetworkType.TEMPORARILY_UNMETERED
                }
            }
        }

        @JvmStatic
        fun intToOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy {
            return when (value) {
                0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
                else -> throw IllegalArgumentException(
                    TextUtil.surround(value, "Could not convert ", " to OutOfQuotaPolicy")
                )
            }
        }

        /**
         * Inverse of stateToInt, so each state survives an int round trip, for example FAILED to 3
         * and back.
         */
        @JvmStatic
        fun intToState(value: Int): WorkState {
            return when (value) {
                0 -> WorkState.ENQUEUED
                1 -> WorkState.RUNNING
                2 -> WorkState.SUCCEEDED
                3 -> WorkState.FAILED
                4 -> WorkState.BLOCKED
                5 -> WorkState.CANCELLED
                else -> throw IllegalArgumentException(
                    TextUtil.surround(value, "Could not convert ", " to State")
                )
            }
        }

        /**
         * Returns true if the header field with the received [fieldName] is an
         * end-to-end header, i.e. not a hop-by-hop header.
         */
        @JvmStatic
        fun isEndToEndHeader(fieldName: String): Boolean {
            // Comparisons ignore case, so "connection" and "CONNECTION" both count as hop-by-hop.
            return !"Connection".equals(fieldName, ignoreCase = true)
                    && !"Keep-Alive".equals(fieldName, ignoreCase = true)
                    && !"Proxy-Authenticate".equals(fieldName, ignoreCase = true)
                    && !"Proxy-Authorization".equals(fieldName, ignoreCase = true)
                    && !"TE".equals(fieldName, ignoreCase = true)
                    && !"Trailers".equals(fieldName, ignoreCase = true)
                    && !"Transfer-Encoding".equals(fieldName, ignoreCase = true)
                    && !"Upgrade".equals(fieldName, ignoreCase = true)
        }

        /**
         * Returns true if the given positive timestamp is not in the future.
         */
        @JvmStatic
        fun isTimestampPast(lastModified: Long): Boolean {
            // Zero and negative values are never treated as past.
            if (lastModified <= 0L) return false
            var timestampMillis = lastModified
            // For example, 1500000000 is below the threshold and becomes 1500000000000 ms, which
            // is then compared with the current clock.
            if (lastModified < 10000000000L) {
                // Values below 10^10 are taken as seconds and converted to millis.
                timestampMillis *= 1000L
            }
            val currentMillis: Long = System.currentTimeMillis()
            return timestampMillis <= currentMillis
        }

        /**
         * The ad and the metrics recorder are held only weakly by the activity's static fields, so
         * the caller must keep its own references for as long as the ad is shown.
         */
        @JvmStatic
        fun showFullscreenAd(
            context: Context,
            isAdDisplayingEvent: StateFlow,
            webviewAd: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2,
            metricsRecorder: com.moloco.sdk.acm.recorder.c_2,
            isAdForciblyClosed: StateFlow,
        ) {
            MolocoLogger.info("FullscreenWebviewActivity", "Showing ad")
            // The static fields are set before startActivity so that they are already in place
            // when the new activity reads them.
            FullscreenWebviewActivity.i = WeakReference(webviewAd)
            FullscreenWebviewActivity.l = isAdDisplayingEvent
            FullscreenWebviewActivity.m = isAdForciblyClosed
            FullscreenWebviewActivity.k = WeakReference(metricsRecorder)

            val intent = Intent(context, FullscreenWebviewActivity::class.java)
            // NEW_TASK lets a Context that is not an Activity, such as the application context,
            // start the activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        @JvmStatic
        fun closeFullscreenAd() {
            MolocoLogger.info("FullscreenWebviewActivity", "Closing ad")

            // Releases the weak ad reference first, then resets the displaying flow and clears its
            // static field so later calls skip it.
            FullscreenWebviewActivity.i.clear()
            val displayingEvent = FullscreenWebviewActivity.l
            if (displayingEvent != null) {
                (displayingEvent as StateFlow).updateState(null, false)
            }
            FullscreenWebviewActivity.l = null

            (FullscreenWebviewActivity.j.get() as FullscreenWebviewActivity?)?.run {
                // finish is called only on a live activity that isn't already finishing or
                // destroyed, so a repeated close call is harmless.
                if (!isFinishing && !isDestroyed) {
                    finish()
                }
            }

            // The activity and recorder references are cleared last, after the activity has been
            // asked to finish.
            FullscreenWebviewActivity.j.clear()
            FullscreenWebviewActivity.k.clear()
        }

        @JvmStatic
        fun stateToInt(state: WorkState): Int {
            // The when covers every WorkState, so adding a state without a branch here stops the
            // code from compiling.
            return when (state) {
                WorkState.ENQUEUED -> 0
                WorkState.RUNNING -> 1
                WorkState.SUCCEEDED -> 2
                WorkState.FAILED -> 3
                WorkState.BLOCKED -> 4
                WorkState.CANCELLED -> 5
            }
        }

        /**
         * Shifts the pointer event's MotionEvent by the negated packed offset, optionally
         * marks it as cancelled, passes it to [block] and then restores location and action.
         */
        @JvmStatic
        fun dispatchOffsetMotionEvent(
            event: PointerEvent,
            offset: Long,
            block: (MotionEvent) -> Unit,
            cancel: Boolean,
        ) {
            // Requires that the event's input event is a PointerInputEvent; any other type throws
            // a ClassCastException before the null check.
            val internalEvent = event.internalEvent
            val motionEvent = if (internalEvent != null) {
                (internalEvent.inputEvent as PointerInputEvent).motionEvent as MotionEvent?
            } else {
                null
            }
            requireNotNull(motionEvent) { "The PointerEvent receiver cannot have a null MotionEvent." }
            // The original action is saved first so that the temporary CANCEL can be undone after
            // block has run.
            val action = motionEvent.action
            if (cancel) {
                motionEvent.action = MotionEvent.ACTION_CANCEL
            }
            // The offset packs x in the high and y in the low 32 bits.
            val x = Float.fromBits((offset shr 32).toInt())
            // For example, an offset with the bits of 10f in its high half and 20f in its low half
            // moves the event by (-10, -20) while block runs.
            val y = Float.fromBits((offset and 0xffffffffL).toInt())
            motionEvent.offsetLocation(-x, -y)
            block.invoke(motionEvent)
            // Undoes the shift after block returns, so the caller sees the same coordinates and
            // action as before; if block throws, neither is restored.
            motionEvent.offsetLocation(x, y)
            motionEvent.action = action
        }

        /**
         * Each key holds at most five distinct hashed values as a comma-separated string, and the
         * whole map is sent after every merge.
         */
        @JvmStatic
        fun mergeUserData(userData: HashMap<String, String>) {
            val hashedUserData = w_2.e
            val store = w_2.a
            // Returns at once when InstrumentationGuard reports w_2's class as crashing, so no
            // values are merged or sent.
            if (InstrumentationGuard.isCrashing(w_2::class.java)) {
                return
            }
            try {
                if (!w_2.c.get()) {
                    store.b()
                }
                for ((key, value) in userData) {
                    // Each value is trimmed of leading and trailing control characters and spaces
                    // before store.c and i0_2.I are applied to it.
                    val hashed = i0_2.I(store.c(key, value.trim { it <= ' ' }))
                    if (hashedUserData.containsKey(key)) {
                        val previous = hashedUserData[key] as String?
                        val previousValues = previous?.let { Regex(",").split(it, 0).toTypedArray() } ?: arrayOf()
                        val valueSet = mutableSetOf(*previousValues)
                        // A value already stored for this key is skipped, so repeated calls with
                        // the same data leave the string unchanged.
                        if (valueSet.contains(hashed)) {
                            continue
                        }
                        val builder = StringBuilder()
                        if (previousValues.isEmpty()) {
                            builder.append(hashed)
                        } else if (previousValues.size < 5) {
                            builder.append(previous)
                            builder.append(",")
                            builder.append(hashed)
                        } else {
                            // At most five values are kept: the oldest one is dropped.
                            for (i in 1 until 5) {
                                builder.append(previousValues[i])
                                builder.append(",")
                            }
                            builder.append(hashed)
                            valueSet.remove(previousValues[0])
                        }
                        hashedUserData[key] = builder.toString()
                    } else {
                        hashedUserData[key] = hashed
                    }
                }
                // The map is serialized after the loop, so one send holds every key, not only the
                // keys passed in this call.
                val json = i0_2.B(hashedUserData)
                if (InstrumentationGuard.isCrashing(store)) {
                    return
                }
                try {
                    o.c().execute(SendTask(json, 1))
                } catch (t: Throwable) {
                    // A failure to submit the send task is passed to InstrumentationGuard with
                    // store, while any earlier failure goes to the outer catch with w_2's class.
                    InstrumentationGuard.handleThrowable(store, t)
                }
            } catch (t: Throwable) {
                InstrumentationGuard.handleThrowable(w_2::class.java, t)
            }
        }

        @JvmStatic
        fun postOnMainThread(task: Runnable) {
            // A zero delay still queues the task, so it runs after the current message even when
            // called on the main thread.
            Handler(Looper.getMainLooper()).postDelayed(task, 0)
        }

        @JvmStatic
        fun getInstance(): BackgroundLooper {
            //双重检锁,synchronized锁自动释放
            if (instance == null) {
                synchronized(AdSdkUtils::class.java) {
                    if (instance == null) {
                        instance = BackgroundLooper()
                        // The looper's task is started inside the lock, so it is started once,
                        // together with the first assignment.
                        instance!!.task.start()
                    }
                }
            }
            return instance!!
        }

        /**
         * Adds to cacheItems in place when it is given; otherwise it builds a result from the seed
         * sets for the given event names.
         */
        @JvmStatic
        fun mergeItems(
            cacheItems: ItemSet?,
            eventNames: Array<String?>?,
            seeds: Map<String?, ItemSet?>,
        ): ItemSet? {
            var result: ItemSet? = cacheItems
            if (result == null) {
                if (eventNames != null) {
                    // With several names a new ItemSet collects each seed set, including null
                    // entries for names not in seeds.
                    if (eventNames.size > 1) {
                        result = ItemSet()
                        for (eventName in eventNames) {
                            result.add(seeds.get(eventName))
                        }
                    } else if (eventNames.size == 1) {
                        // With one name the seed set itself is returned, not a copy, so later
                        // additions to the result also change that set in seeds.
                        result = seeds.get(eventNames[0])
                    }
                }
            } else {
                // Null or empty eventNames leave cacheItems unchanged, and with no cacheItems they
                // give null.
                if (eventNames != null && eventNames.size == 1) {
                    result.add(seeds.get(eventNames[0]))
                } else if (eventNames != null && eventNames.size > 1) {
                    for (eventName in eventNames) {
                        result.add(seeds.get(eventName))
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun readJniCrashReason(file: File): String {
            var buffer: BufferedReader? = null
            try {
                buffer = BufferedReader(FileReader(file))
                // An empty file, or a first line lacking either marker, gives an empty string
                // instead of an exception.
                val firstLine = buffer.readLine() ?: return ""
                if (!firstLine.startsWith("[FATAL:jni_android.cc")) {
                    return ""
                }
                if (!firstLine.contains("Please include Java exception stack in crash report ttwebview:")) {
                    return ""
                }
                val builder = StringBuilder()
                // The check above guarantees the marker is present, so this index is never -1.
                val firstTagBegin = firstLine.indexOf(" ttwebview:")
                builder.append("Caused by: ")
                builder.append("Please include Java exception stack in crash report")
                builder.append("\n")
                // Skip past " ttwebview:" (11 characters).
                var line: String? = firstLine.substring(firstTagBegin + 11)
                // The rest of the first line comes first, then every following line until end of
                // file, each ending with a newline.
                do {
                    builder.append(line).append("\n")
                } while (buffer.readLine().also { line = it } != null)

                return builder.toString()
            } catch (t: Throwable) {
                // Any failure, including a missing file, is reported to CrashReporter and gives an
                // empty string.
                CrashReporter.report(t, "NPTH_CATCH")
                return ""
            } finally {
                // Runs on every path, including the early returns, and closeQuietly is given null
                // if the reader was never created.
                IoUtils.closeQuietly(buffer)
            }
        }

        @JvmStatic
        fun parseActionSheet(json: String): ActionSheet? {
            // Any JSON error, such as a non-object element in actions, gives null for the whole
            // sheet instead of a partial one.
            return try {
                val root = JSONObject(json)
                // optString gives an empty string for a missing key, so each text field is never
                // null.
                val title = root.optString("title")
                val subtitle = root.optString("subtitle")
                val footerTitle = root.optString("footer_title")
                val footerText = root.optString("footer_text")
                val actionsArray = root.optJSONArray("actions") ?: JSONArray()
                val actions = mutableListOf<ActionItem>()

                for (i in 0 until actionsArray.length()) {
                    val actionJson = actionsArray.getJSONObject(i)
                    val targetType = actionJson.optString("type")
                    // Actions whose type matches no ClipboardAction name, compared without case,
                    // are skipped and not added.
                    val matchedType = ClipboardAction.values().firstOrNull { it.name.equals(targetType, ignoreCase = true) } ?: continue
                    val actionTitle = actionJson.optString("title")
                    val content = actionJson.optString("data")
                    val iconBase64 = actionJson.optString("icon")
                    // A blank, invalid or undecodable icon leaves the action without a bitmap but
                    // still keeps the action.
                    val bitmap = if (iconBase64.isBlank()) null else runCatching {
                        val bytes = runCatching { Base64.decode(iconBase64.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) }.getOrNull() ?: return@runCatching null
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    }.getOrNull()
                    actions.add(
                        ActionItem(
                            matchedType,
                            actionTitle,
                            content,
                            bitmap
                        )
                    )
                }

                // Actions keep the order of the JSON array, less the skipped entries.
                ActionSheet(title, subtitle, actions, footerTitle, footerText)
            } catch (error: Throwable) {
                null
            }
        }
    }
}
