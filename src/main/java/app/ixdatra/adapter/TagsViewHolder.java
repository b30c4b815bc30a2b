/*
 * Holds a row with a flexbox tag container that the caller assigns; the constructor looks nothing
 * up.
 */
package app.ixdatra.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

public final class TagsViewHolder extends RecyclerView.ViewHolder {
    public FlexboxLayout tagContainer;

    public TagsViewHolder(View view) {
        super(view);
    }
}
