// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package adsapi;

/** What the ad server answered: the response id and the network that served it. */
public class ResponseDetails {
    private final String responseId;
    private final String adSourceName;

    public ResponseDetails(String responseId, String adSourceName) {
        this.responseId = responseId;
        this.adSourceName = adSourceName;
    }

    public String responseId() {
        return responseId;
    }

    public String adSourceName() {
        return adSourceName;
    }
}
