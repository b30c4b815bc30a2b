/*
 * Shows a native ad that the provider has already handed over. It checks AdDirector and the load
 * state, attaches click and revenue listeners plus impression extras, renders the ad into a MAX
 * native view bound to the app's layout ids, and swaps that view into the container. The caller's
 * showListener is told first, then every registry listener. release destroys the ad through its
 * loader and removes this presenter from a MultiTypeHolder stack.
 */
package ads.max;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import java.util.ArrayList;
import java.util.Stack;

import one.drama.shorts.R;

import adevent.AdEventInfo;
import app.ads4.AdLoader;
import app.ads4.AdsListener;
import app.ads4.AdsListenerRegistry;
import app.ads4.MultiTypeHolder;
import app.ads4.NativeAdPresenter;
import app.ads4.NativeAdShowCallback;
import app.lifecycle.AppLogger2;
import controller.DramaRankingsController;
import ads.director.AdDirector;

public final class MaxNativeAdPresenter extends NativeAdPresenter {

    public static final AppLogger2 LOG = new AppLogger2("MaxNativeAdPresenter");
    public final AdLoader appManager;

    public MaxNativeAdPresenter() {
        appManager = AdLoader.getInstance();
    }

    @Override
    public final boolean isLoaded() {
        // Needs both the ad and the object held in adData, which this class uses as its
        // MaxNativeAdLoader.
        return nativeAd != null && adData != null;
    }

    @Override
    public final void renderAd(ViewGroup adContainer, androidx.media3.exoplayer.trackselection.b_2 adHintBadge, String scene, NativeAdShowCallback showListener) {
        DramaRankingsController appManager = this.appManager.host;
        // The source is 5 for a primary presenter and 4 otherwise; the same mapping is used for
        // the show events below.
        int source = this.isPrimary ? 5 : 4;
        if (!AdDirector.shouldShowAd((Application) appManager.application, source, scene)) {
            LOG.debug("Skip showAd, should not show");
            showListener.onAdFailedToShow();
            return;
        }
        if (!this.isLoaded()) {
            LOG.error("Native Ad is not ready, fail to show", null);
            showListener.onAdFailedToShow();
            return;
        }
        // The presenter's adId serves as the impression id for the extras, click events, revenue
        // and show events.
        String adId = this.adId;
        ((MaxNativeAdLoader) adData).setNativeAdListener(new MaxNativeAdClickListener(this, scene, adId));
        ((MaxNativeAdLoader) adData).setRevenueListener(
                new androidx.fragment.app.e_2(7, this, adContainer, scene, adId));
        ((MaxNativeAdLoader) adData).setLocalExtraParameter("scene", scene);
        ((MaxNativeAdLoader) adData).setLocalExtraParameter("impression_id", adId);
        Context context = adContainer.getContext();
        // Create the ad view binder and set custom ad view
        MaxNativeAdViewBinder adViewBinder = new MaxNativeAdViewBinder.Builder(adHintBadge.a)
                .setTitleTextViewId(R.id.tv_title)
                .setBodyTextViewId(R.id.tv_body)
                .setIconImageViewId(R.id.iv_icon)
                .setMediaContentViewGroupId(R.id.v_mediaViewContainer)
                .setOptionsContentViewGroupId(R.id.v_options)
                .setCallToActionButtonId(R.id.btn_cta)
                .build();
        // The binder maps the ad's title, body, icon, media, options and call-to-action slots onto
        // views by id in the layout from adHintBadge.a, and the loader fills this view when it
        // renders.
        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(adViewBinder, context);
        ((MaxNativeAdLoader) this.adData).render(maxNativeAdView, (MaxAd) this.nativeAd);
        // The container is cleared so only one ad view remains, and the new view copies the
        // container's own width and height, so the container must already have layout params.
        adContainer.removeAllViews();
        ViewGroup.LayoutParams params = adContainer.getLayoutParams();
        adContainer.addView(maxNativeAdView, new ViewGroup.LayoutParams(params.width, params.height));
        // showListener is told first, then each listener in AdsListenerRegistry.
        showListener.onAdShowed();
        ArrayList<AdsListener> listeners = AdsListenerRegistry.instance.listeners;
        if (!listeners.isEmpty()) {
            for (AdsListener listener : listeners) {
                int adSource = this.isPrimary ? 5 : 4;
                listener.onAdShowed(adSource, new AdEventInfo(scene, adId, null));
            }
        }
    }

    @Override
    public final void release() {
        // The loader destroys the ad only when adData is set.
        if (this.adData != null) {
            ((MaxNativeAdLoader) this.adData).destroy((MaxAd) this.nativeAd);
        }
        MultiTypeHolder holder = MultiTypeHolder.getInstance();
        // The stack used depends on isPrimary; Stack.remove simply returns false if this presenter
        // is not in it.
        if (this.isPrimary)
            ((Stack) holder.secondary).remove(this);
        else
            ((Stack) holder.primary).remove(this);
    }
}
