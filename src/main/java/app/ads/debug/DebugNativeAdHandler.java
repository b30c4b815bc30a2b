/*
 * Stores typed values in a named SharedPreferences file and, as a native-ad loader callback,
 * renders a loaded native ad into the debug activity's container. Both roles read the single
 * prefsName field. The get and put methods cast it to the preferences file name, while onAdLoaded
 * casts it to AdsDebugActivity, so an instance only works for the role that matches the object it
 * was built with. Reads fall back to the caller's default when no preferences object is obtained,
 * and writes go through getEditor and apply(). Load failures are only logged with their code and
 * message.
 */
package app.ads.debug;

import ads_mobile_sdk.hr1;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velvotra.director.activity.AdsDebugActivity;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import one.drama.shorts.R;

import app.ads.holder.ListenerHolder;
import app.ads.holder.NativeAdHolder;
import app.ads.listener.VideoLogListener;
import app.ads.loader.NativeAdLoaderCallbacks;

public final class DebugNativeAdHandler implements NativeAdLoaderCallbacks {
    /**
     * Either a preferences file name or the AdsDebugActivity; calling a method whose cast does not
     * match the stored object throws ClassCastException.
     */
    public Object prefsName;

    public DebugNativeAdHandler(Object obj) {
        this.prefsName = obj;
    }

    /**
     * The preferences file is opened with MODE_PRIVATE on each call and nothing is cached, so
     * every put gets a fresh editor.
     */
    public SharedPreferences.Editor getEditor(Context context) {
        // A null editor makes every put method return without writing.
        SharedPreferences sharedPreferences = context.getSharedPreferences((String) this.prefsName, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            return sharedPreferences.edit();
        }
        return null;
    }

    public float getFloat(Context context, String str, float f) {
        SharedPreferences sharedPreferences = context.getSharedPreferences((String) this.prefsName, Context.MODE_PRIVATE);
        return sharedPreferences == null ? f : sharedPreferences.getFloat(str, f);
    }

    /**
     * Unlike getFloat, getString and getBoolean, the default comes before the key here; getLong,
     * putInt and putLong use the same value-then-key order.
     */
    public int getInt(Context context, int i, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences((String) this.prefsName, Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return i;
        }
        // SharedPreferences throws ClassCastException if the key holds a value of another type, so
        // the default only covers a missing key.
        return sharedPreferences.getInt(str, i);
    }

    public long getLong(Context context, long j, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences((String) this.prefsName, Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return j;
        }
        return sharedPreferences.getLong(str, j);
    }

    public String getString(Context context, String str, String str2) {
        SharedPreferences sharedPreferences = context.getSharedPreferences((String) this.prefsName, Context.MODE_PRIVATE);
        return sharedPreferences == null ? str2 : sharedPreferences.getString(str, str2);
    }

    public boolean getBoolean(Context context, String str, boolean z) {
        SharedPreferences sharedPreferences = context.getSharedPreferences((String) this.prefsName, Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return z;
        }
        return sharedPreferences.getBoolean(str, z);
    }

    public void putInt(Context context, int i, String str) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor == null) {
            return;
        }
        editor.putInt(str, i);
        // apply() updates the in-memory map at once and writes to disk asynchronously, so the
        // write may still be pending when this returns.
        editor.apply();
    }

    public void putLong(Context context, long j, String str) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor == null) {
            return;
        }
        editor.putLong(str, j);
        editor.apply();
    }

    public void putFloat(Context context, String str, float f) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor == null) {
            return;
        }
        editor.putFloat(str, f);
        editor.apply();
    }

    public void putString(Context context, String str, String str2) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor == null) {
            return;
        }
        editor.putString(str, str2);
        editor.apply();
    }

    /**
     * Only putBoolean reports an outcome: false when no editor was obtained, true once the change
     * is queued, which does not confirm the disk write.
     */
    public boolean putBoolean(Context context, String str, boolean z) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor == null) {
            return false;
        }
        editor.putBoolean(str, z);
        editor.apply();
        return true;
    }

    @Override // app.ads.loader.NativeAdLoaderCallbacks
    public void onAdFailedToLoad(ListenerHolder adError) {
        AdsDebugActivity.z.error("==> onAdFailedToLoad, errorCode: " + adError.getCode() + ", msg: " + adError.getMessage(), null);
    }

    @Override // app.ads.loader.NativeAdLoaderCallbacks
    public void onAdLoaded(hr1 nativeAd) {
        AdsDebugActivity.z.debug("==> onAdLoaded");
        // Requires prefsName to hold the AdsDebugActivity.
        AdsDebugActivity activity = (AdsDebugActivity) this.prefsName;
        NativeAdHolder nativeAdHolder = activity.v;
        // The holder stored on the activity is destroyed before the new ad replaces it, so one
        // loaded ad at a time is kept there.
        if (nativeAdHolder != null) {
            nativeAdHolder.destroy();
        }
        activity.v = nativeAd;
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(R.id.native_ad_container);
        // Clearing the container first means repeated loads show a single ad view rather than a
        // stack.
        viewGroup.removeAllViews();
        // Inflated without attaching, so every asset is bound before the view is added to the
        // container at the end.
        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.admob_native_ad_unified, viewGroup, false);
        MediaView adMedia = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        // Each asset view is registered before its content is set, and the getters below return
        // these same views; the layout must contain every listed id, or the casts and
        // setVisibility calls below fail on null.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        // The headline and media content are set without a null check, unlike the optional assets
        // that follow.
        adMedia.setMediaContent(nativeAd.getMediaContent());
        // A missing optional asset is made INVISIBLE, which keeps its layout space. Only the
        // icon is made GONE, which collapses it.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().drawable);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called only after every asset view has been filled in and given its visibility.
        nativeAdView.a(nativeAd, adMedia);
        // Video lifecycle callbacks are attached only when media content exists and reports video;
        // image-only ads skip this.
        if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().getHasVideoContent()) {
            nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoLogListener());
        }
        viewGroup.addView(nativeAdView);
        // The container is made visible only after the finished ad view has been added.
        viewGroup.setVisibility(View.VISIBLE);
    }

    public DebugNativeAdHandler() {
    }
}
