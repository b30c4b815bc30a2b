/*
 * Bundles many unrelated callbacks and factories into one class. Each instance stores an integer
 * kind and an untyped delegate, and nearly every method casts the delegate to the type it needs
 * and forwards the call, so an instance works only for the methods that match what it was built
 * with. Only get() reads kind, to choose which object to build. The file-cache part works as a
 * chain: cacheKey turns a URL into a file name, cacheDir makes sure the cache directory exists,
 * writeToCache streams a download into a temp-named file there, and findCachedFile probes the
 * final names for JSON, ZIP and GZIP in turn.
 */
package lottie.cache

import adaction.Trigger
import aderror.ErrorListener
import adinput.InputEvent
import adinput.InputHandler
import adlog.AdLog
import adresult.SuccessListener
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Toast
import bitmapresult.BitmapListener
import com.bumptech.glide.load.data.f_2
import com.bytedance.sdk.openadsdk.api.init.PAGBidCallback
import com.bytedance.sdk.openadsdk.api.init.PAGBidError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.welvelix.framework.ui.activity.BaseMainActivity
import com.welvelix.framework.ui.presenter.BaseMainPresenter
import common.ClickAction
import completion.CompletionListener
import contextholder.ContextHolder
import contextsource.ContextSource
import crypto.EngineLookup
import crypto.ProviderEngineSource
import display.DisplayRequester
import displayuse.DisplayConsumer
import entries.EntryKey
import entries.EntryResult
import entries.EntryStore
import entrycache.EntryCache
import enumutil.EnumOrdinals
import eventstore.EventStoreHelper
import holder.ValueHolder
import insets.InsetsControllerApi30
import insets.InsetsControllerApi35
import insets.InsetsControllerLegacy
import io.bidmachine.AdRequest
import io.bidmachine.AdResponse
import io.bidmachine.d0_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import jsonencoding.JsonEncoderConfig
import jsonencoding.JsonEncoderContext
import keyboard.KeyboardController
import licenselistener.LicenseRefreshListener
import licensetype.ChangeTypeNames
import licenseui.ButtonListener
import licensing.LicenseController
import loaderror.LoadError
import mainview.MainView
import nativedata.NativeMediaDataImpl
import nativeload.NativeAdLoader
import nativeview.NativeMediaView
import one.drama.shorts.R
import requestfailure.RequestFailure
import selection.ItemSelector
import suspension.ResumableCall
import timedcontext.TimedContext
import uptime.UptimeSource
import vast.VastRequest
import videoload.VideoLoadListener
import videoload.VideoLoadTask
import walltime.WallTimeSource

/**
 * 按 kind 分派行为的多用途回调与工厂，其中包含 Lottie 网络动画文件在文件系统中的缓存逻辑
 */
class NetworkCache : VideoLoadListener, PAGBidCallback, f_2, EngineLookup, InstanceFactory, d0_2,
    SuccessListener, LicenseRefreshListener, CompletionListener, InputHandler, DisplayRequester,
    BitmapListener, ErrorListener {

    /**
     * Selects what get() builds: 10 and 16 have their own branches and every other value falls to
     * the last branch. The secondary constructors fix it to 4, 19, 5 or 24, and
     * obtainCollectionItemInfo uses 25.
     */
    @JvmField
    val kind: Int

    /**
     * Target of the forwarded calls; each method casts it to its own expected type, so a delegate
     * of another type, or a null one, makes that method throw.
     */
    @JvmField
    var delegate: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Stores a regex for lowercase dotted names of at least two segments, each starting with a
     * letter: "abc.d1" matches, while "abc" and "Abc.d" do not.
     */
    constructor() {
        kind = 4
        delegate = Regex("^[a-z][a-z0-9]*(\\.[a-z][a-z0-9]*)+$")
    }

    constructor(params: Map<*, *>) {
        kind = 19
        delegate = params
    }

    constructor(viewabilityRuleList: ArrayList<*>) {
        kind = 5
        delegate = viewabilityRuleList
    }

    /**
     * Picks the insets controller by API level, checking the highest first: SDK 35 or above gets
     * the API 35 class, 30 to 34 the API 30 class, and anything lower the legacy one, so SDK 33
     * uses the API 30 class. The keyboard controller built from the view goes to whichever one is
     * chosen.
     */
    constructor(window: Window, view: View) {
        kind = 24
        val keyboardController = KeyboardController(view)
        val sdkInt = Build.VERSION.SDK_INT
        delegate = if (sdkInt >= 35) {
            InsetsControllerApi35(window, keyboardController)
        } else if (sdkInt >= 30) {
            InsetsControllerApi30(window, keyboardController)
        } else {
            InsetsControllerLegacy(window, keyboardController)
        }
    }

    companion object {

        /**
         * Builds the name as "lottie_cache_" + cleaned URL + suffix, where the suffix is the
         * type's extension with ".temp" in front for temp files, so temp and final files for one
         * URL and type never share a name.
         */
        @JvmStatic
        fun cacheKey(url: String, fileType: CacheFileType, isTemp: Boolean): String {
            var result = fileType.extension
            if (isTemp) {
                result = ".temp$result"
            }
            var sanitizedUrl = url.replace("\\W+".toRegex(), "")
            // Caps the cleaned URL so that the URL and suffix together stay within 242 characters;
            // a longer URL is replaced below.
            val maxLength = 242 - result.length
            if (sanitizedUrl.length > maxLength) {

                // An over-long URL becomes its MD5 digest as 32 lowercase hex characters; only if
                // MD5 is unavailable is the URL cut to maxLength instead.
                sanitizedUrl = try {
                    val digest = MessageDigest.getInstance("MD5")
                    val hash = digest.digest(sanitizedUrl.toByteArray())
                    val hexString = StringBuilder()
                    for (b in hash) {
                        hexString.append(String.format("%02x", b))
                    }
                    hexString.toString()
                } catch (e: NoSuchAlgorithmException) {
                    sanitizedUrl.substring(0, maxLength)
                }
            }
            return "lottie_cache_$sanitizedUrl$result"
        }

        @JvmStatic
        fun obtainCollectionItemInfo(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            selected: Boolean
        ): NetworkCache {
            // Wraps an accessibility collection-item record, obtained with heading set to false,
            // in an instance of kind 25.
            return NetworkCache(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected),
                25
            )
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun lookup(algorithm: String): Any {
        // Looks up three named security providers and keeps only the installed ones, in the listed
        // order, so that order sets which provider is tried first.
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in 0 until 3) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var firstError: Exception? = null
        // 依次尝试各个 Provider，只保留第一个失败原因
        for (provider in providers) {
            try {
                return (delegate as ProviderEngineSource).create(algorithm, provider)
            } catch (e: Exception) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        // Reached when no provider yields an engine; the cause is the first failure, or null when
        // none of the three providers is installed.
        throw GeneralSecurityException("No good Provider found.", firstError)
    }

    /**
     * Resumes the suspended call with the loaded bitmap as a successful result.
     */
    override fun onBitmapLoaded(bitmap: Bitmap) {
        (delegate as ResumableCall).resumeWith(Result.success(bitmap))
    }

    override fun c() {}

    override fun requestDisplay(consumer: DisplayConsumer) {
        // Hands the window manager's default display to the consumer synchronously.
        consumer.accept((delegate as WindowManager).defaultDisplay)
    }

    override fun onError(error: LoadError) {
        (delegate as NativeAdLoader).onLoadError(error)
    }

    /**
     * Stores the file URI and the request on the media view's data only when that data exists,
     * then shows the video even when the data is null.
     */
    override fun onVideoLoaded(task: VideoLoadTask, videoFileUri: Uri, vastRequest: VastRequest) {
        AdLog.debug("MediaView video is loaded")
        val mediaView = delegate as NativeMediaView
        val nativeMediaData = mediaView.nativeMediaData
        if (nativeMediaData != null) {
            (nativeMediaData as NativeMediaDataImpl).videoFileUri = videoFileUri
        }
        val nativeMediaData1 = mediaView.nativeMediaData
        if (nativeMediaData1 != null) {
            (nativeMediaData1 as NativeMediaDataImpl).vastRequest = vastRequest
        }
        mediaView.showVideo()
    }

    /**
     * Sets state 1 and clears the loading flag; unlike the success path, nothing is shown.
     */
    override fun onVideoLoadFailed(task: VideoLoadTask) {
        AdLog.debug("MediaView video is not loaded")
        val mediaView = delegate as NativeMediaView
        mediaView.updateState(1)
        mediaView.videoLoading = false
    }

    override fun get(): Any? {
        return when (kind) {
            // Kind 10 returns the connectivity system service, which may be null, so the cast is
            // nullable.
            10 -> (delegate as Context).getSystemService("connectivity") as ConnectivityManager?
            16 -> {
                val context = (delegate as ValueHolder).value as Context
                val wallTimeSource = WallTimeSource()
                val uptimeSource = UptimeSource()
                // Kind 16 wraps the held context with fresh wall-clock and uptime sources; the 26
                // is passed through unchanged.
                TimedContext(context, wallTimeSource, uptimeSource, 26)
            }
            else -> {
                // Any other kind expects a ContextSource delegate and builds an event-store helper
                // on its context, with a fixed store name and the helper's own schema version.
                val context = (delegate as ContextSource).get() as Context
                EventStoreHelper(context, "com.google.android.datatransport.events", EventStoreHelper.SCHEMA_VERSION)
            }
        }
    }

    /**
     * Logs the change, then acts only when the presenter has a view: type 1 shows a short upgrade
     * toast, types 2 to 5 show the resume dialog or a downgrade toast, and any other type does
     * nothing more.
     */
    override fun onRefreshLicenseSuccess(licenseChangeType: Int, skuGroup: String?, pausedSkuId: String?) {
        BaseMainPresenter.LOG.debug(
            "onRefreshLicenseSuccess, skuGroup:" + skuGroup + ", licenseChangeType:" +
                ChangeTypeNames.nameOf(licenseChangeType) + ", pausedSkuId:" + pausedSkuId +
                ", current license is pro: " + LicenseController.getInstance().isProLicense(skuGroup)
        )
        val mainView = (delegate as BaseMainPresenter<*>).view as MainView?
        if (mainView != null) {
            val helper = (mainView as BaseMainActivity<*>).launchHelper
            if (licenseChangeType != 2 && licenseChangeType != 4 && licenseChangeType != 3 && licenseChangeType != 5) {
                if (licenseChangeType == 1) {
                    val context: Context = helper.activity
                    Toast.makeText(
                        context.applicationContext,
                        context.getString(R.string.dialog_message_license_upgraded),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            } else {
                // Converts the change type to an ordinal and maps 1, 2 and 3 to dialog types 2, 3
                // and 4, with anything else giving 1. An ordinal of 2, for example, gives dialog
                // type 3, the only value that can open the resume dialog.
                val dialogType = when (EnumOrdinals.ordinalOf(licenseChangeType)) {
                    1 -> 2
                    2 -> 3
                    3 -> 4
                    else -> 1
                }
                val activity: BaseMainActivity<*> = helper.activity
                // The resume dialog needs both dialog type 3 and a paused SKU, because its
                // positive button passes that SKU to the launch helper. The dialog cannot be
                // cancelled by back or outside taps, and the return skips the toast below.
                if (dialogType == 3 && pausedSkuId != null) {
                    val dialog: Dialog = AlertDialog.Builder(activity).setCancelable(false)
                        .setMessage(R.string.dialog_message_license_paused_to_resume)
                        .setPositiveButton(R.string.dialog_button_resume, ClickAction(4, helper, pausedSkuId))
                        .setNegativeButton(R.string.cancel, ButtonListener(1)).create()
                    dialog.setOwnerActivity(activity)
                    dialog.show()
                    return
                }
                // Every other change of types 2 to 5, including dialog type 3 without a paused
                // SKU, ends in a long downgrade toast.
                Toast.makeText(activity, R.string.license_downgraded, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun i(failure: RequestFailure) {
        (delegate as AdRequest<*, *>).processApiRequestFail(failure)
    }

    override fun j(): Any {
        // Rewinds the buffer to position 0 before returning it, so the reader sees the data from
        // the start. The cast to Buffer makes the call bind to Buffer.position, whose signature is
        // the same on older Java runtimes.
        val buffer = delegate as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    override fun k() {}

    override fun l(response: AdResponse) {
        (delegate as AdRequest<*, *>).processApiRequestSuccess(response)
    }

    /**
     * Under the store's lock, marks the cache as used and reads the entry for the key, so both
     * steps are atomic against other code that synchronizes on the same store. The used mark is
     * set even when nothing is found; a found entry is wrapped with 0, and a missing one yields
     * null.
     */
    fun findEntry(): EntryResult? {
        val cache = delegate as EntryCache
        val store = cache.store as EntryStore
        val entry = synchronized(store) {
            cache.markUsed(true)
            store.get((cache.keyRef as EntryKey).key)
        }
        if (entry != null) {
            return EntryResult(entry, 0)
        }
        return null
    }

    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = delegate as JsonEncoderConfig
            val context = JsonEncoderContext(
                writer,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            context.add(value)
            context.close()
            // Flushing the JSON writer after closing the context pushes any still-buffered output
            // into the string writer before toString reads it.
            context.jsonWriter.flush()
        } catch (e: IOException) {
            // 编码异常被忽略，返回已写出的内容
        }
        return writer.toString()
    }

    override fun onBiddingTokenCollected(token: String) {
        (delegate as SignalCallbacks).onSuccess(token)
    }

    override fun onBiddingTokenFailed(error: PAGBidError) {
        (delegate as SignalCallbacks).onFailure(AdError(error.code, error.message, "com.pangle.ads"))
    }

    override fun onSuccess(result: Any?) {
        // The result must be a String; any other type throws before the loader is called.
        val value = result as String
        (delegate as NativeAdLoader).onLoadSuccess(value)
    }

    /**
     * Probes the final (non-temp) names in the order JSON, ZIP, GZIP and returns the first that
     * exists, or null if none does. Calling cacheDir may create the directory as a side effect.
     */
    fun findCachedFile(url: String): File? {
        var cachedFile: File? = null
        val cacheDir: File = cacheDir()
        var file = File(cacheDir, cacheKey(url, CacheFileType.JSON, false))
        if (file.exists()) {
            cachedFile = file
        } else {
            file = File(cacheDir, cacheKey(url, CacheFileType.ZIP, false))
            if (file.exists()) {
                cachedFile = file
            } else {
                file = File(cacheDir, cacheKey(url, CacheFileType.GZIP, false))
                if (file.exists()) {
                    cachedFile = file
                }
            }
        }
        return cachedFile
    }

    fun selectItem(index: Int) {
        (delegate as ItemSelector).select(index)
    }

    /**
     * Returns "lottie_network_cache" under the app cache directory. It first deletes a plain file
     * at that path, then creates the directory if missing; the results of delete and mkdirs are
     * not checked, so the returned directory may still be absent.
     */
    fun cacheDir(): File {
        val context = (delegate as ContextHolder).context
        val file = File(context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    override fun handle(input: Any?) {
        // The cast throws for null or non-InputEvent input, so the trigger fires only for input
        // events; the event is otherwise unused.
        input as InputEvent
        (delegate as Trigger).fire()
    }

    fun refreshItems() {
        (delegate as ItemSelector).refresh()
    }

    @Throws(IOException::class)
    fun writeToCache(
        url: String,
        inputStream: InputStream,
        fileType: CacheFileType
    ): File {
        // The temp name keeps a partly written download apart from the final names that
        // findCachedFile checks.
        val tempFileName = cacheKey(url, fileType, true)
        val tempFile = File(cacheDir(), tempFileName)

        // Both streams are closed even when reading or writing throws, and the IOException
        // propagates; the caller's input stream is closed here as well.
        inputStream.use { input ->
            FileOutputStream(tempFile).use { fos ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // Copies in 1024-byte chunks until read returns -1; a read that returns 0 writes
                // nothing and loops again.
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    fos.write(buffer, 0, bytesRead)
                }
                fos.flush()
            }
        }
        // The returned file keeps its temp name, which findCachedFile does not probe.
        return tempFile
    }

    /**
     * Resumes the suspended call with a null success value.
     */
    override fun onComplete() {
        (delegate as ResumableCall).resumeWith(Result.success(null))
    }

    override fun onRefreshLicenseFailed(errorCode: Int, skuGroup: String?, message: String?) {
        // A failed refresh is only logged; no toast or dialog is shown.
        BaseMainPresenter.LOG.debug("onRefreshLicenseFailed, skuGroup:" + skuGroup + ", errorCode:" + errorCode)
    }
}
