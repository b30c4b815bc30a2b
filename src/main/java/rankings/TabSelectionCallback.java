package rankings;

/** Set on a tab adapter so a tab pick reaches the rankings section and its list adapter. */
public class TabSelectionCallback {
    public final Object section;
    public final Object adapter;

    public TabSelectionCallback(Object section, Object adapter) {
        this.section = section;
        this.adapter = adapter;
    }
}
