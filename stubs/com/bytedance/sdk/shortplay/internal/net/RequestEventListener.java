// Stand-in for the ShortPlay (PSSDK) SDK's request event listener (not served here): called members only.
package com.bytedance.sdk.shortplay.internal.net;

import app.storage.Call;
import app.storage.EventListener;

import com.bytedance.sdk.shortplay.internal.ConsoleLogger;

import java.io.IOException;

/** Logs how long each call took, and why it failed. */
public final class RequestEventListener extends EventListener {
    private long startMs;

    @Override
    public void callStart(Call call) {
        startMs = System.currentTimeMillis();
    }

    @Override
    public void callEnd(Call call) {
        ConsoleLogger.d("request ", call.request().url, " took ", System.currentTimeMillis() - startMs, " ms");
    }

    @Override
    public void callFailed(Call call, IOException e) {
        ConsoleLogger.d("request ", call.request().url, " failed after ", System.currentTimeMillis() - startMs, " ms: ", e);
    }
}
