package app.ixdatra.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import one.drama.shorts.R;
import player.ui.OptionsAdapter;

/**
 * A personalization category chip; a tap picks or drops it.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final OptionsAdapter adapter;
    public final TextView label;

    public CategoryViewHolder(OptionsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.label = view.findViewById(R.id.tv_category_str);
        // A tap picks or drops the category (SwitchClickListener 20).
        view.setOnClickListener(new app.drama.ui.SwitchClickListener(this, 20));
    }
}
