// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.ads;

// Why an ad request ended.
public class InMobiAdRequestStatus {
    public final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
