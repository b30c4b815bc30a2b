package adholder;

// Holds the provider whose ad is to be loaded again.
public final class AdHolder {
    public final Object provider;

    public AdHolder(Object provider) {
        this.provider = provider;
    }
}
