package nativead;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;

import java.util.List;

/**
 * Maps a loaded native ad onto the assets the mediation layer shows.
 */
public class GamNativeAdMapper {
    public MediationNativeAdConfiguration adConfiguration;
    public MediationAdLoadCallback<GamNativeAdMapper, MediationNativeAdCallback> loadCallback;
    public Object adCallback;
    public Object nativeAd;
    public View adChoicesView;
    public String headline;
    public String body;
    public String callToAction;
    public NativeImage icon;
    public List<NativeImage> images;
    public Double starRating;
    public String store;
    public String advertiser;
    public String price;
    public View adChoicesContent;
    public boolean overrideClickHandling;

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setIcon(NativeImage icon) {
        this.icon = icon;
    }

    public final void setImages(List<NativeImage> images) {
        this.images = images;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setAdChoicesContent(View view) {
        this.adChoicesContent = view;
    }

    public final void setOverrideClickHandling(boolean override) {
        this.overrideClickHandling = override;
    }
}
