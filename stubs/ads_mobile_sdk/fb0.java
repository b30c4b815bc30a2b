// Stand-in for the Google Mobile Ads SDK (next-gen) internal component (not served here): called members only.
package ads_mobile_sdk;

/** The SDK component that MobileAds.initialize sets up. */
public class fb0 {
    /** The component request performers are built from. */
    public Object c;
    /** Whether this device is a test device. */
    public boolean a1;
    /** The load service. */
    public final Service T2 = new Service();

    public static class Service {
        /** The scope loads run in. */
        public Object b_4;
        private Object loadScope;

        public Object get() {
            return loadScope;
        }
    }
}
