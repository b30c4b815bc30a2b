/*
 * Implements BannerEventCallback on behalf of an AdmobBannerAdProvider, which it holds as owner.
 */
package ads.admob;

import ads.banner.BannerEventCallback;

public final class ProviderBridge implements BannerEventCallback {

    public final AdmobBannerAdProvider owner;

    public ProviderBridge(AdmobBannerAdProvider owner) {
        this.owner = owner;
    }
}
