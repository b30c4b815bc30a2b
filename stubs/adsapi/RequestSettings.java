// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package adsapi;

import java.util.List;

/** Settings applied to every ad request. */
public class RequestSettings {
    public final ContentRating contentRating;
    public final List<String> testDeviceIds;
    public final PrivacyMode privacyMode;

    public RequestSettings(ContentRating contentRating, List<String> testDeviceIds, PrivacyMode privacyMode) {
        this.contentRating = contentRating;
        this.testDeviceIds = testDeviceIds;
        this.privacyMode = privacyMode;
    }
}
