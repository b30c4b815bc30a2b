package ads;

import adinfo.AdInfo;

// Told of ads loaded, shown and closed; the int is the ad type.
public interface AdEventListener {
    void onAdLoaded(int adType);

    void onAdClosed(int adType, AdInfo info);

    void onAdShowed(int adType, AdInfo info);
}
