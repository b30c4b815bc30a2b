// Stand-in for the BidMachine SDK protocol messages (not served here): called members only.
package io.bidmachine.protobuf.analytics.events;

import java.util.HashMap;
import java.util.Map;

public final class SDKEvent {
    public final Map<String, Object> fields;

    private SDKEvent(Map<String, Object> fields) {
        this.fields = fields;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final HashMap<String, Object> fields = new HashMap<>();

        private Builder put(String key, Object value) {
            this.fields.put(key, value);
            return this;
        }

        public Builder setAction(Object action) {
            return put("action", action);
        }

        public Builder setBillable(boolean billable) {
            return put("billable", billable);
        }

        public Builder setContext(Object context) {
            return put("context", context);
        }

        public Builder setStartTime(Object time) {
            return put("start_time", time);
        }

        public Builder setFinishTime(Object time) {
            return put("finish_time", time);
        }

        public Builder setAdType(Object type) {
            return put("ad_type", type);
        }

        public Builder setNetwork(Object network) {
            return put("network", network);
        }

        public Builder setPrice(double price) {
            return put("price", price);
        }

        public Builder setCustomParams(Object params) {
            return put("custom_params", params);
        }

        public Builder setError(Object error) {
            return put("error", error);
        }

        public SDKEvent build() {
            return new SDKEvent(new HashMap<>(this.fields));
        }
    }
}
