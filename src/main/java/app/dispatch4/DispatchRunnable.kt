/*
 * Runs one of many small deferred jobs on a shared target, picked by opCode in a single when:
 * cases 0 through 28 each cast target to the type they expect, and any other value falls to a
 * final branch. Most branches make one call on the target. The longer ones load emoji font
 * metadata, migrate a stored license, update a bandwidth meter after a network change, and turn an
 * app-event request into conversion events that are queued, batched and posted over HTTP. The
 * runnable keeps no state beyond target and opCode; shared state lives on the targets and on
 * CapiGateway's event queue. If opCode and target don't match, the cast throws ClassCastException
 * out of run.
 */
package app.dispatch4

import android.os.SystemClock
import android.os.Trace
import android.support.v4.media.session.b_2
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.webkit.WebViewCompat
import async.ResultCallback
import callback.ResponseCallback
import capi.AppEventField
import capi.CapiEventType
import capi.CapiGateway
import capi.CapiTransformer
import capi.CustomEventField
import capi.CustomEventSection
import com.bumptech.glide.d_2
import com.facebook.a0_2
import com.facebook.d0_2
import com.facebook.internal.i0_2
import com.facebook.v_2
import com.moloco.sdk.internal.publisher.k0_2
import com.welvelix.common.activity.ThinkActivity
import com.welvelix.common.ui.dialog.ProgressDialogFragment
import com.vungle.ads.internal.w2_2
import common.AppForegroundTracker
import common.EmailForm
import crashshield.CrashShield
import crypto.StringCipher
import deferred.DeferredAction
import delivery.ResultDelivery
import delivery.ResultSink
import dialogs.AutoDismissDialog
import emoji.FontMetadataLoader
import emojidata.EmojiMetadata
import enums.EnumKeys
import errors.ErrorReporter
import items.ItemData
import items.ItemHolder
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale
import license.LicenseController
import licensemodel.License
import licensestore.LegacyLicenseStore
import logging.LogHelper
import metadata.MetadataParser
import net.pubnative.lite.sdk.network.PNHttpClient
import net.pubnative.lite.sdk.network.PendingRequest
import net.pubnative.lite.sdk.views.PNAPIContentInfoView
import net.pubnative.lite.sdk.views.PNWebView
import netstate.NetworkTypeCallback
import ordinals.EnumOrdinals
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import player.PlayerControls
import player.PlayerOverlay
import app.playback.PlaybackComponent
import startup.StartUpResult
import sync.PendingCounter
import tasks.RetryTask
import app.update.UpdateDialogFragment as TitleBar
import tracking.Tracker
import typeface.TypefaceCompatHelper
import video.SurfaceVideoView
import ui.DisplayUtils as DensityUtils
import viewutils.ViewUtils
import webinit.VoidStartUpCallback
import work.PendingWork

/**
 * Runs one of several small deferred actions on [target], chosen by [opCode].
 */
class DispatchRunnable(val target: Any, val opCode: Int) : Runnable {

    /**
     * Kotlin's when never falls through, and each branch returns after its own work. Any opCode
     * that matches no case, including negative values, reaches the final branch.
     */
    override fun run() {
        when (opCode) {
            0 -> {
                (target as DramaDetailListener).activity.setupCustomView()
                return
            }
            1 -> {
                // This runs only if the scheduled check was not cancelled first.
                // pendingResumeCheck is cleared before doOnGoForeground, so the tracker no longer
                // holds the check that has just fired.
                val tracker = target as AppForegroundTracker
                AppForegroundTracker.LOGGER.debug("200ms timeout before onResume trigger, force doOnGoForeground")
                tracker.pendingResumeCheck = null
                tracker.doOnGoForeground()
                return
            }
            2 -> {
                // Toast.makeText needs a thread with a Looper, so this opcode must be posted to
                // such a thread, normally the main one.
                Toast.makeText((target as EmailForm).context, "Please input valid email", Toast.LENGTH_SHORT).show()
                return
            }
            3 -> {
                val work = target as PendingWork
                // Any Throwable from execute, including Errors, is handed to ErrorReporter and
                // swallowed, so it never escapes run and never kills the thread running it.
                try {
                    work.execute()
                } catch (e: Throwable) {
                    ErrorReporter.report(e)
                }
                return
            }
            4 -> {
                val loader = target as FontMetadataLoader
                // The callback is read under loader.lock, the same lock used when results are
                // delivered below. A loader whose callback is already null skips the font fetch
                // entirely.
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                try {
                    val fontInfo = loader.fetchFont()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any nonzero code, 2 included, becomes a RuntimeException caught at the
                    // bottom of this branch. For example, a resultCode of 1 reaches onFailed with
                    // the message "fetchFonts result is not OK. (1)".
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadata = try {
                        // Trace sections must be ended on the same thread in reverse order. Each
                        // endSection sits in a finally, so both sections close even when building
                        // the typeface or parsing the metadata throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        Trace.beginSection(k0_2.c0("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceCompatHelper.impl.createFromFontInfo(loader.context, arrayOf(fontInfo), 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = b_2.t(loader.context, fontInfo.uri)
                        // A null buffer and a null typeface fail the same way, and the shared
                        // catch turns either into onFailed.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(typeface, MetadataParser.parse(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // during the fetch; ?. then skips delivery. cleanUp runs on both the success
                    // and the failure path.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(metadata)
                    }
                    loader.cleanUp()
                } catch (e: Throwable) {
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(e)
                    }
                    loader.cleanUp()
                }
                return
            }
            5 -> {
                val delivery = target as ResultDelivery
                // The delivered flag makes a second run of the same delivery do nothing. The entry
                // is removed from the owner's pendingDeliveries and marked delivered even when no
                // listener is set, so the result is dropped in that case.
                if (!delivery.delivered) {
                    val listener = delivery.listener
                    if (listener != null) {
                        listener.deliver(delivery.result)
                    }
                    delivery.owner.pendingDeliveries.remove(delivery)
                    delivery.delivered = true
                }
                return
            }
            6 -> {
                (target as ResultSink).complete(null)
                return
            }
            7 -> {
                val request = target as v_2
                // The value must split on "/" into exactly two parts. "a/b" passes; "a", "/a/b"
                // (which splits into three parts, the first empty) and a null value are logged and
                // the request is dropped.
                val graphPathComponents = request.b_4?.split("/")
                if (graphPathComponents == null || graphPathComponents.size != 2) {
                    LogHelper.log(a0_2.DEVELOPER_ERRORS, "CAPITransformerWebRequests", "\n GraphPathComponents Error when logging: \n%s", request)
                    return
                }

                // Reading the credentials before they are assigned throws
                // UninitializedPropertyAccessException. The request is then logged and dropped, so
                // nothing is queued.
                val url = try {
                    CapiGateway.credentials.baseUrl + "/capi/" + CapiGateway.credentials.datasetId + "/events"
                } catch (e: UninitializedPropertyAccessException) {
                    LogHelper.log(a0_2.DEVELOPER_ERRORS, "CAPITransformerWebRequests", "\n Credentials not initialized Error when logging: \n%s", e)
                    return
                }

                // When request.c is null, conversionEvents stays null and the branch ends without
                // queuing or sending anything.
                val graphObject = request.c
                var conversionEvents: List<Map<String, Any>>? = null
                if (graphObject != null) {
                    // The map is copied into a mutable one so the custom_events entry can be added
                    // next to the other parameters before they are classified.
                    val parameters = i0_2.g(graphObject).toMutableMap()
                    parameters["custom_events"] = request.e as Any
                    // The key : value dump, one pair per line, is built only for the log call
                    // below.
                    val builder = StringBuilder()
                    for (key in parameters.keys) {
                        builder.append(key)
                        builder.append(" : ")
                        builder.append(parameters[key])
                        builder.append(System.getProperty("line.separator"))
                    }
                    LogHelper.log(a0_2.APP_EVENTS, "CAPITransformerWebRequests", "\nGraph Request data: \n\n%s \n\n", builder)

                    val userData = LinkedHashMap<String, Any>()
                    val appData = LinkedHashMap<String, Any>()
                    val customEvents = ArrayList<Map<String, Any>>()
                    val restOfData = LinkedHashMap<String, Any>()
                    // A missing "event" entry or a non-String value throws from this cast, and
                    // nothing in this branch catches it. "MOBILE_APP_INSTALL" and
                    // "CUSTOM_APP_EVENTS" select the two handled types; any other name gives
                    // OTHER, which builds no events.
                    val eventName = parameters["event"] as String
                    val eventType = if (eventName == "MOBILE_APP_INSTALL") {
                        CapiEventType.MOBILE_APP_INSTALL
                    } else if (eventName == "CUSTOM_APP_EVENTS") {
                        CapiEventType.CUSTOM
                    } else {
                        CapiEventType.OTHER
                    }

                    // Each parameter whose key matches an AppEventField is routed by its mapping's
                    // section ordinal. Ordinal 0 goes to userData and ordinal 1 to appData; other
                    // ordinals and a targetField of 0 are skipped. EnumKeys.rawValue supplies the
                    // output key.
                    if (eventType != CapiEventType.OTHER) {
                        for ((key, value) in parameters) {
                            val field = AppEventField.values().firstOrNull { it.rawValue == key }
                            if (field != null) {
                                val mapping = CapiTransformer.appEventFieldMappings[field]
                                if (mapping != null) {
                                    val section = mapping.section.ordinal
                                    if (section != 0) {
                                        if (section == 1) {
                                            val appMapping = CapiTransformer.appEventFieldMappings[field]
                                            if (appMapping != null && appMapping.targetField != 0) {
                                                appData[EnumKeys.rawValue(appMapping.targetField)] = value
                                            }
                                        }
                                    } else if (field == AppEventField.USER_DATA) {
                                        // For the USER_DATA field the value is parsed as a JSON
                                        // object and all its entries are merged into userData.
                                        // Malformed JSON is logged and skipped, but a non-String
                                        // value throws ClassCastException, which is not caught
                                        // here.
                                        try {
                                            userData.putAll(i0_2.g(JSONObject(value as String)))
                                        } catch (e: JSONException) {
                                            LogHelper.log(a0_2.APP_EVENTS, "AppEventsConversionsAPITransformer", "\n transformEvents JSONException: \n%s\n%s", value, e)
                                        }
                                    } else {
                                        val userMapping = CapiTransformer.appEventFieldMappings[field]
                                        if (userMapping != null && userMapping.targetField != 0) {
                                            userData[EnumKeys.rawValue(userMapping.targetField)] = value
                                        }
                                    }
                                }
                            } else {
                                // A key that matches no AppEventField is parsed as events only
                                // when the event is CUSTOM, the key is custom_events and the value
                                // is a String. Otherwise it is kept as-is if it names a data
                                // processing option; an unmatched key such as "foo" is dropped.
                                val isCustomEvents = key == "custom_events"
                                val isString = value is String
                                if (eventType != CapiEventType.CUSTOM || !isCustomEvents || !isString) {
                                    // Only the data processing option keys are passed through unchanged.
                                    var option = 0
                                    // Each candidate returned by EnumOrdinals.values(3) maps to
                                    // one option name, and any candidate outside 1 to 3 throws
                                    // NullPointerException. option stays 0 when no name equals the
                                    // key.
                                    for (candidate in EnumOrdinals.values(3)) {
                                        val rawValue = when (candidate) {
                                            1 -> "data_processing_options"
                                            2 -> "data_processing_options_country"
                                            3 -> "data_processing_options_state"
                                            else -> throw NullPointerException()
                                        }
                                        if (rawValue == key) {
                                            option = candidate
                                            break
                                        }
                                    }
                                    if (option != 0) {
                                        restOfData[key] = value
                                    }
                                    continue
                                }

                                // Each array element is cast to String and parsed as its own JSON
                                // object. One JSONException discards the whole field, including
                                // events parsed before the error. A non-String element throws
                                // ClassCastException, which is not caught here.
                                val appEvents = value as String
                                val parsedEvents = ArrayList<Map<String, Any>>()
                                var parseFailed = false
                                try {
                                    val rawEvents = i0_2.f(JSONArray(appEvents))
                                    for (rawEvent in rawEvents) {
                                        parsedEvents.add(i0_2.g(JSONObject(rawEvent as String)))
                                    }
                                } catch (e: JSONException) {
                                    LogHelper.log(a0_2.APP_EVENTS, "AppEventsConversionsAPITransformer", "\n transformEvents JSONException: \n%s\n%s", appEvents, e)
                                    parseFailed = true
                                }
                                if (!parseFailed && parsedEvents.isNotEmpty()) {
                                    val transformedCustomEvents = ArrayList<Map<String, Any>>()
                                    for (event in parsedEvents) {
                                        val customData = LinkedHashMap<String, Any>()
                                        val transformedEvent = LinkedHashMap<String, Any>()
                                        // Only keys with a CustomEventField and a mapping are
                                        // kept. A CUSTOM_DATA section sends the normalized value
                                        // into customData. Any other non-null section is ignored,
                                        // and a null section writes the event name or event time
                                        // at the top level of the event.
                                        for (eventKey in event.keys) {
                                            val customField = CustomEventField.values().firstOrNull { it.rawValue == eventKey }
                                            val fieldMapping = customField?.let { CapiTransformer.customEventFieldMappings[it] }
                                            if (customField != null && fieldMapping != null) {
                                                val targetField = fieldMapping.targetField
                                                val fieldSection = fieldMapping.section
                                                if (fieldSection != null) {
                                                    if (fieldSection == CustomEventSection.CUSTOM_DATA) {
                                                        customData[targetField.rawValue] =
                                                            CapiTransformer.normalizeValue(event[eventKey] as Any, eventKey) as Any
                                                    }
                                                } else {
                                                    try {
                                                        val targetKey = targetField.rawValue
                                                        // A name listed in standardEventNames is replaced by
                                                        // its mapped rawValue, or by an empty string if the
                                                        // mapping is null; other names pass through
                                                        // unchanged.
                                                        if (customField == CustomEventField.EVENT_NAME && (event[eventKey] as String?) != null) {
                                                            var eventNameValue = event[eventKey] as String
                                                            val standardEvents = CapiTransformer.standardEventNames
                                                            if (standardEvents.containsKey(eventNameValue)) {
                                                                eventNameValue = standardEvents[eventNameValue]?.rawValue ?: ""
                                                            }
                                                            transformedEvent[targetKey] = eventNameValue
                                                        } else if (customField == CustomEventField.EVENT_TIME && (event[eventKey] as Int?) != null) {
                                                            transformedEvent[targetKey] =
                                                                CapiTransformer.normalizeValue(event[eventKey] as Any, eventKey) as Any
                                                        }
                                                    } catch (e: ClassCastException) {
                                                        LogHelper.log(a0_2.APP_EVENTS, "AppEventsConversionsAPITransformer", "\n transformEvents ClassCastException: \n %s ", e.stackTraceToString())
                                                    }
                                                }
                                            }
                                        }
                                        // custom_data is added only when non-empty, but every
                                        // parsed event is kept even if none of its keys mapped to
                                        // anything.
                                        if (customData.isNotEmpty()) {
                                            transformedEvent["custom_data"] = customData
                                        }
                                        transformedCustomEvents.add(transformedEvent)
                                    }
                                    customEvents.addAll(transformedCustomEvents)
                                }
                            }
                        }
                    }

                    // commonFields holds action_source, user_data, app_data and the passed-through
                    // options, and every outgoing event starts from it.
                    if (eventType != CapiEventType.OTHER) {
                        val installTimestamp = parameters["install_timestamp"]
                        val commonFields = LinkedHashMap<String, Any>()
                        commonFields["action_source"] = "app"
                        commonFields["user_data"] = userData
                        commonFields["app_data"] = appData
                        commonFields.putAll(restOfData)
                        // Ordinal 0 builds a single install event, but only when install_timestamp
                        // is present. Ordinal 1 builds one event per custom event. Because the
                        // custom event is put after commonFields, any key it shares with
                        // commonFields overrides the common value.
                        conversionEvents = when (eventType.ordinal) {
                            0 -> if (installTimestamp != null) {
                                val installEvent = LinkedHashMap<String, Any>()
                                installEvent.putAll(commonFields)
                                installEvent["event_name"] = "MobileAppInstall"
                                installEvent["event_time"] = installTimestamp
                                listOf(installEvent)
                            } else {
                                null
                            }
                            1 -> if (customEvents.isNotEmpty()) {
                                val mergedEvents = ArrayList<Map<String, Any>>()
                                for (customEvent in customEvents) {
                                    val mergedEvent = LinkedHashMap<String, Any>()
                                    mergedEvent.putAll(commonFields)
                                    mergedEvent.putAll(customEvent)
                                    mergedEvents.add(mergedEvent)
                                }
                                mergedEvents
                            } else {
                                null
                            }
                            else -> null
                        }
                    }
                }

                if (conversionEvents != null) {
                    CapiGateway.events.addAll(conversionEvents)
                    // Keep at most 1000 queued events, dropping the oldest.
                    val overflow = Math.max(0, CapiGateway.events.size - 1000)
                    if (overflow > 0) {
                        CapiGateway.events = CapiGateway.events.drop(overflow) as MutableList<Map<String, Any>>
                    }

                    // The queue holds at least one event here, because both build paths produce at
                    // least one, so batchSize is never 0. slice makes a separate list before
                    // subList(...).clear() removes those events from the queue. For example, with
                    // 23 queued, 10 are sent and 13 wait for later runs.
                    val batchSize = Math.min(CapiGateway.events.size, 10)
                    val batch = CapiGateway.events.slice(IntRange(0, batchSize - 1))
                    CapiGateway.events.subList(0, batchSize).clear()
                    val payload = LinkedHashMap<String, Any>()
                    payload["data"] = JSONArray(batch)
                    payload["accessKey"] = CapiGateway.credentials.accessKey
                    val body = JSONObject(payload).toString()
                    val headers = mapOf("Content-Type" to "application/json")
                    val onResponse = ResponseCallback(batch, 8)
                    // The batch has already left the queue. What happens to it afterwards is up to
                    // onResponse, and the generic IOException path never calls onResponse.
                    try {
                        val connection = URL(url).openConnection() as HttpURLConnection
                        connection.requestMethod = "POST"
                        for (header in headers.keys) {
                            connection.setRequestProperty(header, headers[header])
                        }
                        // doOutput must be true before outputStream is used; with the method fixed
                        // to POST this always sets it.
                        connection.doOutput = connection.requestMethod == "POST" || connection.requestMethod == "PUT"
                        connection.connectTimeout = 60000
                        val stream = BufferedOutputStream(connection.outputStream)
                        val writer = BufferedWriter(OutputStreamWriter(stream, "UTF-8"))
                        writer.write(body)
                        writer.flush()
                        writer.close()
                        stream.close()
                        val response = StringBuilder()
                        // Reading responseCode waits for the server's reply. The body is read only
                        // for codes in acceptedStatusCodes; for any other code an empty string is
                        // passed to onResponse together with the code.
                        if (CapiGateway.acceptedStatusCodes.contains(connection.responseCode)) {
                            BufferedReader(InputStreamReader(connection.inputStream, "UTF-8")).use { reader ->
                                while (true) {
                                    val line = reader.readLine() ?: break
                                    response.append(line)
                                }
                            }
                        }
                        val responseText = response.toString()
                        LogHelper.log(a0_2.APP_EVENTS, "CAPITransformerWebRequests", "\nResponse Received: \n%s\n%s", responseText, connection.responseCode)
                        onResponse.invoke(responseText, connection.responseCode)
                    } catch (e: UnknownHostException) {
                        LogHelper.log(a0_2.APP_EVENTS, "CAPITransformerWebRequests", "Connection failed, retrying: \n%s", e.toString())
                        onResponse.invoke(null, 503)
                    } catch (e: IOException) {
                        LogHelper.log(a0_2.DEVELOPER_ERRORS, "CAPITransformerWebRequests", "Send to server failed: \n%s", e.toString())
                    }
                }
                return
            }
            8 -> {
                val activity = target as ThinkActivity
                // Nothing is changed while the activity is paused. Otherwise one null element, if
                // present, is removed from pendingItems.
                if (activity.paused) {
                    return
                }

                activity.pendingItems.remove(null)
                return
            }
            9 -> {
                val controller = target as LicenseController
                val legacyStore = controller.legacyStore
                val prefs = legacyStore.prefs
                val context = legacyStore.context
                // The stored license is read from the legacy preferences, then decrypted and
                // parsed as JSON. A missing entry, a failed decryption or a JSON error leaves
                // license null, and the branch returns with the legacy store untouched.
                val encrypted = prefs.getString(context, "LicenseInfo", null)
                var license: License? = null
                if (encrypted != null) {
                    val decrypted = StringCipher.decrypt(legacyStore.cipherKey, encrypted)
                    if (decrypted != null) {
                        try {
                            license = legacyStore.parseLicense(JSONObject(decrypted))
                        } catch (e: JSONException) {
                            LegacyLicenseStore.LOGGER.error(null, e)
                        }
                    }
                }

                if (license == null) {
                    return
                }

                // The legacy license is saved as "default" only if it is valid and the current
                // default is missing or invalid, so a valid current license is never replaced.
                if (license.isValid()) {
                    val current = controller.getLicense("default")
                    if (current == null || !current.isValid()) {
                        LicenseController.saveLicense("default", license)
                    }
                }

                val editor = legacyStore.prefs.edit(context)
                if (editor == null) {
                    return
                }

                // The legacy store is cleared and committed even when the legacy license was
                // invalid and therefore not saved, so an invalid license is discarded. Nothing is
                // cleared if edit returns null.
                editor.clear()
                editor.commit()
                return
            }
            10 -> {
                val flusher = target as EventFlusher
                // The flush is skipped while CrashShield marks EventFlusher as crashing. Any
                // Throwable from flush goes to CrashShield.handle instead of escaping run.
                if (CrashShield.isCrashing(EventFlusher::class.java)) {
                    return
                }

                try {
                    flusher.flush()
                    return
                } catch (e: Throwable) {
                    CrashShield.handle(EventFlusher::class.java, e)
                    return
                }
            }
            11 -> {
                // The holder's item must be an ItemData; its key is what gets tracked.
                Tracker.getInstance().track(((target as ItemHolder).item as ItemData).key)
                return
            }
            12 -> {
                (target as PlaybackComponent).runIfAttached()
                return
            }
            13 -> {
                val titleBar = target as TitleBar
                val iconView = titleBar.imageView
                if (iconView != null) {
                    // GONE, so the icon also gives up its layout space.
                    iconView.visibility = View.GONE
                }

                // The 15 dp top margin is converted to pixels for the current screen density, and
                // setTextSize(float) takes scaled pixels.
                ViewUtils.setMargins(titleBar.titleView, 0, DensityUtils.dpToPx(15f), 0, 0)
                titleBar.titleView.setTextSize(18f)
                return
            }
            14 -> {
                w2_2.a(target as w2_2)
                return
            }
            15 -> {
                val videoView = target as SurfaceVideoView
                val surface = videoView.surface
                // Each listener's player drops the surface before the surface and its texture are
                // released, so no player keeps drawing to a released surface.
                if (surface != null) {
                    for (listener in videoView.listeners) {
                        listener.player.setVideoSurface(null)
                    }
                }

                val surfaceTexture = videoView.surfaceTexture
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }

                if (surface != null) {
                    surface.release()
                }

                // Clearing both fields makes a repeated run find nulls and release nothing a
                // second time.
                videoView.surfaceTexture = null
                videoView.surface = null
                return
            }
            16 -> {
                val counter = target as PendingCounter
                // Example: a pendingCount of 2 drops to 1 and returns; the next run drops it to 0
                // and calls complete. A counter that is already released is left unchanged. The
                // nested synchronized on the same lock is allowed because JVM monitors are
                // reentrant.
                synchronized(counter.lock) {
                    if (!counter.released) {
                        counter.pendingCount -= 1L
                        val remaining = counter.pendingCount
                        if (remaining > 0L) {
                            return
                        }
                        // Counting below zero means more releases than acquisitions.
                        if (remaining < 0L) {
                            val error = IllegalStateException()
                            synchronized(counter.lock) {
                                counter.failure = error
                            }
                            return
                        }

                        counter.complete()
                    }
                }
                return
            }
            17 -> {
                PNHttpClient.a(target as PendingRequest)
                return
            }
            18 -> {
                (target as PNAPIContentInfoView).closeLayout()
                return
            }
            19 -> {
                (target as PNWebView).destroy()
                return
            }
            20 -> {
                val dialog = target as AutoDismissDialog
                // Dismissing is attempted only while the dialog is added to an activity and not
                // detached. dismissAllowingStateLoss also works after the state has been saved.
                if (dialog.activity != null && dialog.isAdded && !dialog.isDetached) {
                    try {
                        dialog.dismissAllowingStateLoss()
                    } catch (e: IllegalStateException) {
                        // The dialog may already be gone; nothing to do.
                    }
                }
                return
            }
            21 -> {
                val dialog = target as ProgressDialogFragment
                dialog.dismissSafely(dialog.activity)
                return
            }
            22 -> {
                (target as d0_2).b = true
                ((target as d0_2).c as RetryTask).run()
                return
            }
            23 -> {
                updateNetworkType()
                return
            }
            24 -> {
                DeferredAction.execute(target as DeferredAction)
                return
            }
            25 -> {
                val startUpCallback = target as WebViewCompat.WebViewStartUpCallback
                startUpCallback.onSuccess(StartUpResult(27))
                return
            }
            26 -> {
                val resultCallback = target as ResultCallback
                (resultCallback as VoidStartUpCallback).onSuccess(null)
                return
            }
            27 -> {
                (target as PlayerControls).setActive(false)
                return
            }
            28 -> {
                (target as PlayerOverlay).dismiss()
                return
            }
            else -> {
                com.vungle.ads.internal.load.g_2.h(target as com.vungle.ads.internal.load.g_2)
            }
        }
    }

    /**
     * Nothing happens if listenerRef returns null. Everything else runs while holding the meter's
     * monitor, so the type, the estimate and the counters change together.
     */
    private fun updateNetworkType() {
        val callback = target as NetworkTypeCallback
        val listener = callback.listenerRef.get()
        if (listener != null) {
            val networkType = callback.observer.getNetworkType()
            val meter = listener.meter
            synchronized(meter) {
                val previousType = meter.networkType
                // The meter is updated only when no type has been recorded yet (0) or
                // resetOnNetworkTypeChange is set. It also returns early when the type is
                // unchanged and a country code is already known.
                if (previousType == 0 || meter.resetOnNetworkTypeChange) {
                    if (previousType == networkType && meter.countryCode != null) {
                        return
                    }
                    meter.networkType = networkType
                    // Unknown, offline and other types keep the current estimate.
                    if (networkType != 1 && networkType != 0 && networkType != 8) {
                        // The country code is looked up only once: first from the network country
                        // ISO reported by TelephonyManager, and from the default locale's country
                        // when that is empty or unavailable.
                        if (meter.countryCode == null) {
                            val context = meter.context
                            val telephonyManager = if (context != null) context.getSystemService("phone") as TelephonyManager? else null
                            val networkCountryIso = telephonyManager?.networkCountryIso
                            meter.countryCode = if (telephonyManager != null && !TextUtils.isEmpty(networkCountryIso)) {
                                d_2.y(networkCountryIso)
                            } else {
                                d_2.y(Locale.getDefault().country)
                            }
                        }
                        // A new initial estimate is chosen for the new network type. Example: with
                        // one active stream, sampleStartTimeMs 10000 and now 12500, a 2500 ms
                        // sample with sampleBytesTransferred is reported; with no streams the
                        // elapsed time passed is 0.
                        meter.bitrateEstimate = meter.getInitialBitrateEstimate(networkType)
                        val now = SystemClock.elapsedRealtime()
                        meter.maybeNotifyBandwidthSample(
                            if (meter.streamCount > 0) (now - meter.sampleStartTimeMs).toInt() else 0,
                            meter.sampleBytesTransferred,
                            meter.bitrateEstimate
                        )
                        // The counters and the sliding percentile are reset so that samples from
                        // the previous network do not affect estimates on the new one.
                        meter.sampleStartTimeMs = now
                        meter.sampleBytesTransferred = 0L
                        meter.totalBytesTransferred = 0L
                        meter.totalElapsedTimeMs = 0L
                        val percentile = meter.slidingPercentile
                        percentile.samples.clear()
                        percentile.currentSortOrder = -1
                        percentile.nextSampleIndex = 0
                        percentile.totalWeight = 0
                    }
                }
            }
        }
    }
}
