package ads.admob;

/** Listener of one AdMob banner: the provider that loaded it (its session id changes on refresh). */
public class BannerAdCallback {
    public final AdmobBannerAdProvider provider;

    public BannerAdCallback(AdmobBannerAdProvider provider) {
        this.provider = provider;
    }
}
