/*
 * Vertical list that builds one child view per adapter item at once, with no recycling, and gives
 * each child its position.
 */
package com.welvelix.common.ui.torvetor;

import app.torvetor.item.BaseListAdapter;
import app.torvetor.item.TorveTorItemView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TorveTor extends LinearLayout {
    public BaseListAdapter mAdapter;

    public TorveTor(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Set orientation vertical
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseListAdapter adapter) {
        mAdapter = adapter;

        // removeAllViewsInLayout does not request a layout itself, so the empty case asks for one
        // explicitly; when there are items, addView does it.
        removeAllViewsInLayout();

        final int count = mAdapter.items.size();
        if (count <= 0) {
            requestLayout();
        } else {
            for (int i = 0; i < count; i++) {
                TorveTorItemView itemView = mAdapter.createItemView(i, this);
                itemView.setPosition(i);
                addView(itemView, i);
            }
        }
    }

    public BaseListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is measured unconstrained, so the list takes the full height of all its rows
        // whatever the parent allows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
    }
}
