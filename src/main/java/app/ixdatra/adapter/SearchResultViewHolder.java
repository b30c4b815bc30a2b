/*
 * Finds a search-result row's thumbnail, title, label area and dubbed badge once, so
 * BriefSearchResultAdapter.onBindViewHolder can fill them on each bind. It also attaches a
 * SwitchClickListener with code 17 to the row.
 */
package app.ixdatra.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.drama.ui.SwitchClickListener;

import com.welvelix.common.ui.view.AspectRatioImageView;

import one.drama.shorts.R;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout labelArea;
    public final AspectRatioImageView thumbnail;
    public final TextView title;
    public final TextView dubbedLabel;
    /**
     * Keeps a reference to the owning adapter next to the views.
     */
    public final BriefSearchResultAdapter adapter;

    public SearchResultViewHolder(BriefSearchResultAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        thumbnail = view.findViewById(R.id.iv_thumbnail);
        title = view.findViewById(R.id.tv_title);
        labelArea = view.findViewById(R.id.label_area);
        dubbedLabel = view.findViewById(R.id.tv_dubbed);
        view.setOnClickListener(new SwitchClickListener(this, 17));
    }
}
