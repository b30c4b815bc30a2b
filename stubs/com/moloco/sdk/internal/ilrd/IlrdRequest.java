// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.ilrd;

public final class IlrdRequest {
    public final Object config;
    public final String body;

    public IlrdRequest(Object config, String body) {
        this.config = config;
        this.body = body;
    }
}
