// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.publisher;

import java.util.concurrent.CountDownLatch;

/**
 * Shared helpers (argument checks, trace section names, event field values) and, as an instance,
 * a one-shot completion that takes a result (h) or an exception (g).
 */
public class k0_2 {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Object result;
    private volatile Exception exception;

    /** An event field value: trimmed, or "" for null. */
    public static String W(String value) {
        return value == null ? "" : value.trim();
    }

    /** Checks that a dimension is not negative. */
    public static int o(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("value must be non-negative: " + value);
        }
        return value;
    }

    public static void n(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** A trace section name cut to the 127 characters the platform accepts. */
    public static String c0(String sectionName) {
        return sectionName.length() <= 127 ? sectionName : sectionName.substring(0, 127);
    }

    /** Completes with a result, then hands it to onSuccess; only the first outcome counts. */
    public void h(Object value) {
        synchronized (this) {
            if (done.getCount() == 0) {
                return;
            }
            result = value;
            done.countDown();
        }
        onSuccess(value);
    }

    /** Completes with an exception, then hands it to onFailure; only the first outcome counts. */
    public void g(Exception e) {
        synchronized (this) {
            if (done.getCount() == 0) {
                return;
            }
            exception = e;
            done.countDown();
        }
        onFailure(e);
    }

    public void onSuccess(Object value) {
    }

    public void onFailure(Exception e) {
    }

    /** The successful response's body as text (null when it has none): the result the call completes with. */
    public Object d(app.storage.HttpResponse response) throws java.io.IOException {
        return response.body == null ? null : response.body.string();
    }

    public Object await() throws Exception {
        done.await();
        if (exception != null) {
            throw exception;
        }
        return result;
    }
}
