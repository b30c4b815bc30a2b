// Stand-in for the BidMachine SDK protocol messages (not served here): called members only.
package io.bidmachine.protobuf;

public final class AdExtension {
    public static final class EventConfiguration {
        private static final EventConfiguration DEFAULT = new EventConfiguration();

        public static EventConfiguration getDefaultInstance() {
            return DEFAULT;
        }
    }

    public static final class ControlAsset {
    }
}
