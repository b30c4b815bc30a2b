// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal.protos;

public final class Sdk {
    private Sdk() {
    }

    public static final class SDKError {
        public enum Reason {
            UNKNOWN_ERROR,
            AD_LOAD_FAIL,
            AD_RENDER_ERROR
        }

        private SDKError() {
        }
    }
}
