package adevents;

/** What a privacy sheet is opened with. */
public class PrivacySheetParams {
    public String url;
}
