package inject;

/** Told the provider once its value is available. */
public interface ProviderCallback {
    void onProvided(ValueProvider provider);
}
