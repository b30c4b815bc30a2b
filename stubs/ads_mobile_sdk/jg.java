// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

import java.util.List;

/** Request signal helpers. */
public final class jg {
    /** Looks up a stored value by key; nothing is stored here. */
    public Object a(String key) {
        return null;
    }

    /** Hands the checksums to the waiting callback. */
    public static void a(Object callback, List<?> checksums) {
        if (callback instanceof java.util.function.Consumer) {
            @SuppressWarnings("unchecked")
            java.util.function.Consumer<Object> consumer = (java.util.function.Consumer<Object>) callback;
            consumer.accept(checksums);
        }
    }

    /** Resolves a request configuration; with no SDK there is nothing to resolve. */
    public static Object a(android.content.Context context, Object component, Object config) {
        return null;
    }
}
