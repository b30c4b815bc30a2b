// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.publisher;

public interface BannerAdShowListener {
    void onAdShowSuccess(MolocoAd molocoAd);

    void onAdShowFailed(MolocoAdError molocoAdError);

    void onAdClicked(MolocoAd molocoAd);

    void onAdHidden(MolocoAd molocoAd);
}
