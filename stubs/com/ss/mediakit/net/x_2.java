// Stand-in for an obfuscated crash-reporting callback (not served under this name): called members only.
package com.ss.mediakit.net;

import inject.ProviderCallback;
import inject.ValueProvider;

/** Opens the deferred native session once the native component is provided. */
public final class x_2 implements ProviderCallback {
    public final String sessionId;
    public final long startTime;
    public final Object sessionInfo;
    public ValueProvider provider;

    public x_2(String sessionId, long startTime, Object sessionInfo) {
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public void onProvided(ValueProvider provider) {
        this.provider = provider;
    }
}
