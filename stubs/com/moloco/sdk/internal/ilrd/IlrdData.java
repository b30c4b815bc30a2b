// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.ilrd;

public final class IlrdData {
    public final String json;

    public IlrdData(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return "IlrdData(" + json + ")";
    }
}
