// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.appevents;

/** The access token and app id app events are kept under. */
public class b_2 {
    public final String accessToken;
    public final String applicationId;

    public b_2(String accessToken, String applicationId) {
        this.accessToken = accessToken;
        this.applicationId = applicationId;
    }
}
