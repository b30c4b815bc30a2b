// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

/** The device's advertising data as the providers read it. */
public final class AdvertisingDataManager {
    private AdvertisingDataManager() {
    }

    public static final class AdvertisingData {
        public final String id;
        public final boolean limitAdTrackingEnabled;

        public AdvertisingData(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
