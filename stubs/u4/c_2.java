// Stand-in for an obfuscated AndroidX lifecycle class (not served under this name): called members only.
package u4;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values handed to a view-model factory, by key. */
public abstract class c_2 {
    protected final Map<Object, Object> values = new LinkedHashMap<>();
}
