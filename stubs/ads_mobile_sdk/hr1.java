// Stand-in for the Google Mobile Ads (next-gen) SDK native ad (not served here): called members only.
package ads_mobile_sdk;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaContent;

/** A loaded native ad and its assets. The stand-in SDK loads none, so nothing makes one here. */
public class hr1 implements app.ads.holder.NativeAdHolder {
    protected String headline;
    protected String body;
    protected String callToAction;
    protected ads.AdImage icon;
    protected ads.AdImage image;
    protected Double starRating;
    protected String store;
    protected String advertiser;
    protected String price;
    protected MediaContent mediaContent;
    protected Object adEventCallback;

    public String getHeadline() { return headline; }
    public String getBody() { return body; }
    public String getCallToAction() { return callToAction; }
    public ads.AdImage getIcon() { return icon; }
    public ads.AdImage getImage() { return image; }
    public Double getStarRating() { return starRating; }
    public String getStore() { return store; }
    public String getAdvertiser() { return advertiser; }
    public String getPrice() { return price; }
    public MediaContent getMediaContent() { return mediaContent; }

    public void setAdEventCallback(Object callback) {
        this.adEventCallback = callback;
    }

    /** Releases the ad: its callback and assets are dropped. */
    @Override
    public void destroy() {
        adEventCallback = null;
        mediaContent = null;
        icon = null;
        image = null;
    }
}
