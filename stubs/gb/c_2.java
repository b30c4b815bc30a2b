// Stand-in for the ByteDance NPTH crash SDK (not served here): called members only.
package gb;

import java.util.HashMap;
import java.util.Map;

/** The key/value crash info of a native crash (pid, start_time, process_name, signal_line...). */
public class c_2 {
    public final Map<String, String> a;

    public c_2(Map<String, String> a) {
        this.a = a == null ? new HashMap<>() : a;
    }
}
