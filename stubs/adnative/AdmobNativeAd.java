// Stand-in for the Google Mobile Ads SDK native ad (not served here): called members only.
package adnative;

import android.graphics.drawable.Drawable;

public class AdmobNativeAd {
    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    private Object adEventCallback;
    private boolean destroyed;

    public Image getIcon() { return null; }
    public String getHeadline() { return null; }
    public String getBody() { return null; }
    public Double getStarRating() { return null; }
    public String getPrice() { return null; }
    public String getStore() { return null; }
    public String getCallToAction() { return null; }

    public void setAdEventCallback(Object callback) {
        this.adEventCallback = callback;
    }

    public void destroy() {
        destroyed = true;
        adEventCallback = null;
    }
}
