// Stand-in for the Google Mobile Ads request-configuration types (not served here): called members only.
package adrequest;

import android.content.Context;

import app.ads4.AdsUtils;

import java.util.List;

public final class AdmobRequestConfig {
    public final AdContentRating contentRating;
    public final List<String> testDeviceIds;
    public final PersonalizationState personalizationState;

    public AdmobRequestConfig(AdContentRating contentRating, List<String> testDeviceIds, PersonalizationState personalizationState) {
        this.contentRating = contentRating;
        this.testDeviceIds = testDeviceIds;
        this.personalizationState = personalizationState;
    }

    /** Whether this device's id is one of the test device ids. */
    public boolean isTestDevice(Context context) {
        return testDeviceIds != null && testDeviceIds.contains(AdsUtils.getAdmobTestDeviceId(context));
    }
}
