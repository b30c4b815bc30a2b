package admodel;

/**
 * What an ad view passes when it asks to show the privacy sheet.
 */
public final class PrivacySheetParams {
    public final String url;

    public PrivacySheetParams(String url) {
        this.url = url;
    }
}
