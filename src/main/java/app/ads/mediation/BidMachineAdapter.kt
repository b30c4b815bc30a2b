/*
 * Loads an MRAID creative for mediation, shows it, measures it and tears it down. loadAd validates
 * the mediation params and picks a visibility source from the load mode. When measurement is on,
 * it injects the measurer's script into the markup, then passes the markup to the UI thread to
 * render. destroy takes one of two paths, depending on whether a measurer exists. show starts
 * measurement at most once per measurer, and onRendererConfigured shows the view on the first
 * configuration only.
 */
package app.ads.mediation

import android.os.Handler
import android.os.Looper
import app.frame.TypedWrapper
import bx.AppInitTask
import com.applovin.impl.aa_2
import com.applovin.impl.b9_2
import io.bidmachine.AdProcessCallback
import io.bidmachine.ContextProvider
import io.bidmachine.NetworkAdUnit
import io.bidmachine.RendererConfiguration
import app.privacy.signals.MeasurerTask
import app.privacy.signals.MraidAdMeasurer
import java.util.concurrent.atomic.AtomicBoolean
import l10.AdCallback
import l10.LoadCallback
import l10.MediationParams
import l10.PopupPresenter
import l10.RequestParams
import m10.Platform
import m10.UiThread
import app.bidmachine.AdManager
import sw.BackgroundExecutor
import sw.SdkLogs
import sw.VisibilitySource
import vw.LoadMode
import mraid.MraidAdView

class BidMachineAdapter : PopupPresenter() {
    /**
     * Set only when the params enable measurement; whether it is null decides which path destroy
     * takes.
     */
    @JvmField
    var adWrapper: MraidAdMeasurer? = null

    /**
     * Destroyed and cleared either by destroy directly or by DispatchRunnable type 0.
     */
    @JvmField
    var wrapper: MraidAdView? = null

    /**
     * Starts false, is set once by onRendererConfigured's compareAndSet and is never reset here.
     */
    @JvmField
    val initException = AtomicBoolean(false)

    override fun loadAd(
        contextProvider: ContextProvider,
        callback: AdCallback,
        requestParams: RequestParams,
        unifiedMediationParams: MediationParams,
        networkAdUnit: NetworkAdUnit
    ) {
        // Both casts throw ClassCastException if the caller passes other implementations.
        val loadCallback = callback as LoadCallback
        val adManager = requestParams as AdManager
        val view = TagFilter(unifiedMediationParams)
        if (!view.isValid(loadCallback)) {
            return
        }
        // Throws IllegalStateException if the creative markup is still null after validation.
        var mraidData = checkNotNull(view.creativeAdm)
        // FullLoad maps to BidMachine; every other mode maps to All.
        val networkType = if (view.loadMode == LoadMode.FullLoad) {
            VisibilitySource.BidMachine
        } else {
            VisibilitySource.All
        }

        ((loadCallback as TypedWrapper).target as AdProcessCallback).setVisibilitySource(networkType)

        val applicationContext = contextProvider.applicationContext
        if (view.omEnabled) {
            val measurer = MraidAdMeasurer(true)
            adWrapper = measurer
            // Injection runs before the UI-thread post, so the renderer receives the modified
            // markup.
            mraidData = measurer.injectScript(mraidData)
        }

        UiThread.run(b9_2(view, loadCallback, this, applicationContext, mraidData, 12))
    }

    override fun destroy() {
        val adWrapper = adWrapper
        if (adWrapper != null) {
            val onFinished = DispatchRunnable(this, 0)
            val sdkVersion = Platform.sdkVersion
            val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
            // The handler is bound to the calling thread's looper, or to the main looper when that
            // thread has none.
            BackgroundExecutor.execute(AppInitTask(adWrapper, onFinished, handler, 7))
            this.adWrapper = null
            // This early return skips the direct destroy below; the DispatchRunnable handed over
            // carries the same destroy-and-clear steps.
            return
        }
        try {
            wrapper?.destroy()
        } catch (t: Throwable) {
            // The error is logged rather than rethrown, so wrapper is still cleared below.
            SdkLogs.logError(t)
        }
        wrapper = null
    }

    override fun show() {
        val adWrapper = adWrapper ?: return
        // Only the first show for a given measurer starts the task; without a measurer, show does
        // nothing.
        if (adWrapper.started.compareAndSet(false, true)) {
            BackgroundExecutor.execute(MeasurerTask(adWrapper, 2))
        }
    }

    override fun setMuted(isMuted: Boolean) {
        UiThread.run(aa_2(4, this, isMuted))
    }

    override fun onRendererConfigured(configuration: RendererConfiguration) {
        // Only the first configuration shows the ad view.
        if (initException.compareAndSet(false, true)) {
            wrapper?.show(null)
        }
    }

}
