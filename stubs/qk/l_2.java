// Stand-in for the Google Mobile Ads SDK (not served here): called members only.
package qk;

/** The response info of the ad source that served an ad: its name and id, and its instance's. */
public final class l_2 {
    private final String adSourceName;
    private final String adSourceId;
    private final String adSourceInstanceName;
    private final String adSourceInstanceId;

    public l_2(String adSourceName, String adSourceId, String adSourceInstanceName, String adSourceInstanceId) {
        this.adSourceName = adSourceName;
        this.adSourceId = adSourceId;
        this.adSourceInstanceName = adSourceInstanceName;
        this.adSourceInstanceId = adSourceInstanceId;
    }

    public String d() {
        return adSourceId;
    }

    public String e() {
        return adSourceInstanceId;
    }

    public String f() {
        return adSourceInstanceName;
    }

    public String h() {
        return adSourceName;
    }
}
