package region;

/**
 * Region override for testing; null uses the device's region.
 */
public final class RegionConfig {
    public static volatile String fakeRegion;
}
