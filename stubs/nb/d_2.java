// Stand-in for the ByteDance NPTH crash SDK (not served here): called members only.
package nb;

import java.util.HashMap;
import java.util.Map;

/** The crash data of a native crash: its payload text and the uuids of the loaded libraries (e). */
public class d_2 {
    private final String payload;
    public final Map<String, String> e;

    public d_2(String payload, Map<String, String> e) {
        this.payload = payload;
        this.e = e == null ? new HashMap<>() : e;
    }

    public String a() {
        return payload;
    }
}
