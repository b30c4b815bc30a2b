package bench;

/** The app-open bench ad provider. */
public final class BenchAppOpenProvider extends BenchProvider {
    public BenchAppOpenProvider(String name) {
        super(name);
    }
}
