package app.ixdatra.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch4.MultiTypeAdapter;
import one.drama.shorts.R;

/**
 * A rankings tab title.
 */
public final class CategoryViewHolder2 extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView titleText;

    public CategoryViewHolder2(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleText = view.findViewById(R.id.tv_title);
    }
}
