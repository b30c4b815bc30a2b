// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package ym;

import java.util.HashMap;
import java.util.Map;

/** A serialization registry: a key serializers, b key parsers, c parameters serializers, d parameters parsers. */
public final class u0_2 {
    public final Map<Object, Object> a = new HashMap<>();
    public final Map<Object, Object> b = new HashMap<>();
    public final Map<Object, Object> c = new HashMap<>();
    public final Map<Object, Object> d = new HashMap<>();
}
