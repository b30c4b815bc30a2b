package app.work;

import android.net.Uri;

/**
 * A content URI whose changes trigger work, and whether its descendants count too.
 */
public final class ContentUriTrigger {
    public final Uri uri;
    public final boolean isTriggerForDescendants;

    public ContentUriTrigger(Uri uri, boolean isTriggerForDescendants) {
        this.uri = uri;
        this.isTriggerForDescendants = isTriggerForDescendants;
    }
}
