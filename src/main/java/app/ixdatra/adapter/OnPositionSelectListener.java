/*
 * Callback for a chosen position, which SelectableItemClickListener invokes; getTitle returns null
 * unless overridden.
 */
package app.ixdatra.adapter;

import app.model.CategoryFilterItem;

public interface OnPositionSelectListener {
    void onPositionSelected(int pos);

    default String getTitle(CategoryFilterItem item) {
        return null;
    }
}
