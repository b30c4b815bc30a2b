// Stand-in for an internal class of the Mintegral SDK (com.mbridge, not served here): called members only.
package com.mbridge.msdk.config.component.info.provider.listener;

import java.util.Map;

/** Hears the info a provider collected. */
public interface a_2 {
    void a(Map<Object, Object> info);
}
