package model;

/** A tab title in a ranking list: its string resource (read under both names) and whether it is selected. */
public class TitleItem {
    public final int titleResId;
    public final int titleRes;
    public boolean selected;

    public TitleItem(int titleResId, boolean selected) {
        this.titleResId = titleResId;
        this.titleRes = titleResId;
        this.selected = selected;
    }
}
