// Stand-in for an internal class of the Mintegral SDK (com.mbridge, not served here): called members only.
package com.mbridge.msdk.config.component.info.provider;

import java.util.Map;

/** An info provider; a keeps the latest info it was handed. */
public class a_2 {
    public Map<Object, Object> info;

    public static void a(a_2 provider, Map<Object, Object> info) {
        provider.info = info;
    }
}
