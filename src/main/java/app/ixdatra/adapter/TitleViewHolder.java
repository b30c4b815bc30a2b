/*
 * Holds a title row on the shared base title holder, with a titleView set by the caller.
 */
package app.ixdatra.adapter;

import android.view.View;
import android.widget.TextView;

import viewholders.BaseTitleViewHolder;

public final class TitleViewHolder extends BaseTitleViewHolder {

    public TextView titleView;

    public TitleViewHolder(View view) {
        super(view);
    }
}
