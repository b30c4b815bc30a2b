package app.media2;

/**
 * What a privacy sheet shows: its URL and payload.
 */
public class PrivacySheetParams {
    public final String url;
    public final String payload;

    public PrivacySheetParams(String url, String payload) {
        this.url = url;
        this.payload = payload;
    }
}
