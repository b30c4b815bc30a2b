package app.model;

import android.content.Context;

import app.animation.DramaInfo2;

/**
 * A category chip in a filter list and whether it is selected.
 */
public final class CategoryFilterItem {
    public final DramaInfo2 info;
    public boolean selected;

    public CategoryFilterItem(DramaInfo2 info, boolean selected) {
        this.info = info;
        this.selected = selected;
    }

    public final DramaInfo2 getCategory() {
        return this.info;
    }

    /** The group's title, else the name of the tag it stands for (the personalization choices). */
    public final String getDisplayName(Context context) {
        return this.info.title == null && this.info.data instanceof Actor ? ((Actor) this.info.data).getName() : this.info.title;
    }

    /** The label a filter chip shows: the category's display name. */
    public final String getLabel(Context context) {
        return getDisplayName(context);
    }
}
