package app.media2;

/**
 * One action of an action sheet.
 */
public final class ActionItem {
    public final String title;
    public final String url;
    public final String type;

    public ActionItem(String title, String url, String type) {
        this.title = title;
        this.url = url;
        this.type = type;
    }
}
