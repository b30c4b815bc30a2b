// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.utils;

import java.lang.reflect.Method;

/**
 * Proxy handlers for the ATOM integration, which is absent here: calls return nothing.
 */
public class AtomManager {
    public static Object a(Object proxy, Method method, Object[] args) {
        return null;
    }

    public static Object b(Object proxy, Method method, Object[] args) {
        return null;
    }
}
