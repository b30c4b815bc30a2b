package bench;

/** The interstitial bench ad provider. */
public final class BenchInterstitialProvider extends BenchProvider {
    public BenchInterstitialProvider(String name) {
        super(name);
    }
}
