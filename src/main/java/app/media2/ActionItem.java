package app.media2;

import android.graphics.Bitmap;

/**
 * One action of an action sheet: what it does, its title, its data (a link) and its icon, if any.
 */
public final class ActionItem {
    public final ClipboardAction type;
    public final String title;
    public final String data;
    public final Bitmap icon;

    public ActionItem(ClipboardAction type, String title, String data, Bitmap icon) {
        this.type = type;
        this.title = title;
        this.data = data;
        this.icon = icon;
    }
}
