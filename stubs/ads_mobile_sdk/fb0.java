// Stand-in for the Google Mobile Ads SDK (next-gen) internal component (not served here): called members only.
package ads_mobile_sdk;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** The SDK component that MobileAds.initialize sets up. */
public class fb0 {
    /** The component request performers are built from. */
    public Object c;
    /** The debug menu, which also tells whether this device is a test device. */
    public final Slot<qq2> a1 = new Slot<>(new qq2());
    /** The context SDK views are built in. */
    public final Slot<CoroutineContext> w = new Slot<>(Dispatchers.getMain());
    /** The load service. */
    public final Service T2 = new Service();

    public static class Service {
        /** The scope loads run in. */
        public Object b_4;
        private final Object loadScope = new uc1();

        public Object get() {
            return loadScope;
        }
    }

    /** One component the SDK hands out. */
    public static final class Slot<T> {
        private final T value;

        Slot(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }
    }
}
