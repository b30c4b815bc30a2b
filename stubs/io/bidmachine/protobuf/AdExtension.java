// Stand-in for the BidMachine SDK protocol messages (not served here): called members only.
package io.bidmachine.protobuf;

public final class AdExtension {
    /** Where and for which actions an ad's SDK events are sent, with the context sent along. */
    public static final class EventConfiguration {
        private static final EventConfiguration DEFAULT = new EventConfiguration();

        private final java.util.List<Integer> actions = new java.util.ArrayList<>();
        private String url = "";
        private Object context;

        public static EventConfiguration getDefaultInstance() {
            return DEFAULT;
        }

        public java.util.List<Integer> getActionsList() {
            return actions;
        }

        public String getUrl() {
            return url;
        }

        public Object getContext() {
            return context;
        }
    }

    public static final class ControlAsset {
    }
}
