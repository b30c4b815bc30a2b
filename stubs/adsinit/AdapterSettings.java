// Stand-in for the Google Mobile Ads initialization settings (not served here): called members only.
package adsinit;

import java.util.Set;

public final class AdapterSettings {
    public final Object timeout;
    public final Set<?> first;
    public final Set<?> second;
    public final Set<String> adapterClasses;
    public final Set<?> last;

    public AdapterSettings(Object timeout, Set<?> first, Set<?> second, Set<String> adapterClasses, Set<?> last) {
        this.timeout = timeout;
        this.first = first;
        this.second = second;
        this.adapterClasses = adapterClasses;
        this.last = last;
    }
}
