/*
 * A task body that may throw UnsupportedEncodingException, which Runnable cannot declare.
 */
package com.ironsource.adqualitysdk.sdk.expression;

import java.io.UnsupportedEncodingException;

public interface ThrowingRunnable {
    void run() throws UnsupportedEncodingException;
}
