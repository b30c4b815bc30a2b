package com.telrazo.common;

/** Deep links the launcher screen understands. */
public final class DeepLinkIntents {
    private DeepLinkIntents() {
    }

    /** What an open-drama link carried. */
    public static final class DeepLinkData {
        public boolean valid;
        public String dramaId;

        @Override
        public String toString() {
            return "DeepLinkData{valid=" + valid + ", dramaId=" + dramaId + "}";
        }
    }
}
