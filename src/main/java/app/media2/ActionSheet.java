package app.media2;

import java.util.List;

/**
 * A sheet of actions with a title, subtitle and footer.
 */
public final class ActionSheet {
    public final String title;
    public final String subtitle;
    public final List<ActionItem> actions;
    public final String footerTitle;
    public final String footerText;

    public ActionSheet(String title, String subtitle, List<ActionItem> actions, String footerTitle, String footerText) {
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
        this.footerTitle = footerTitle;
        this.footerText = footerText;
    }
}
