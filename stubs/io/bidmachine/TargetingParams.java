// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.location.Location;

/** User targeting. */
public class TargetingParams {
    public static class Data {
        public String city;
        public String zip;
        public Location deviceLocation;
    }
}
