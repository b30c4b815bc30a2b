// Stand-in for the BidMachine SDK protocol messages (not served here): called members only.
package io.bidmachine.protobuf;

import java.nio.charset.StandardCharsets;

/** The waterfall exchange: a request wrapping a result, and a response with configurations. */
public final class Waterfall {
    private final Object request;

    private Waterfall(Object request) {
        this.request = request;
    }

    public static Waterfall parseFrom(byte[] bytes) {
        return new Waterfall(null);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Object getResponse() {
        return null;
    }

    public byte[] toByteArray() {
        return String.valueOf(this.request).getBytes(StandardCharsets.UTF_8);
    }

    public static final class Builder {
        private Object request;

        public Builder setRequest(Result result) {
            this.request = result;
            return this;
        }

        public Waterfall build() {
            return new Waterfall(this.request);
        }
    }

    /** The waterfall settings of a network: its event configuration and one configuration per format. */
    public static final class Context {
        private final AdExtension.EventConfiguration eventConfig;
        private final java.util.List<Configuration> configurations;

        public Context(AdExtension.EventConfiguration eventConfig, java.util.List<Configuration> configurations) {
            this.eventConfig = eventConfig;
            this.configurations = configurations;
        }

        public AdExtension.EventConfiguration getEventConfig() {
            return this.eventConfig == null ? AdExtension.EventConfiguration.getDefaultInstance() : this.eventConfig;
        }

        public java.util.List<Configuration> getConfigurationsList() {
            return this.configurations == null ? java.util.Collections.<Configuration>emptyList() : this.configurations;
        }
    }

    public static final class Configuration {
        private final String format;
        private final java.util.List<AdUnit> adUnits = new java.util.ArrayList<>();

        public Configuration(String format) {
            this.format = format;
        }

        public String getFormat() {
            return this.format;
        }

        /** The ad units of this format, in waterfall order. */
        public java.util.List<AdUnit> getAdUnitsList() {
            return this.adUnits;
        }

        public static final class AdUnit {
            private final String adUnitId;
            private final long expirationTime;
            private final double price;

            public AdUnit(String adUnitId, long expirationTime, double price) {
                this.adUnitId = adUnitId;
                this.expirationTime = expirationTime;
                this.price = price;
            }

            public String getAdUnitId() {
                return this.adUnitId;
            }

            public long getExpirationTime() {
                return this.expirationTime;
            }

            public double getPrice() {
                return this.price;
            }

            /** How long to wait after this unit before the next load; null when the response sets none. */
            public com.explorestack.protobuf.UInt32Value sleepTimeAfter;

            public boolean hasSleepTimeAfter() {
                return this.sleepTimeAfter != null;
            }

            public com.explorestack.protobuf.UInt32Value getSleepTimeAfter() {
                return this.sleepTimeAfter == null ? com.explorestack.protobuf.UInt32Value.of(0) : this.sleepTimeAfter;
            }
        }
    }

    public static final class Result {
        public static final class AdUnit {
            public enum Status {
                STATUS_UNSPECIFIED,
                STATUS_SUCCESS,
                STATUS_ERROR,
                STATUS_LOSS
            }
        }
    }
}
