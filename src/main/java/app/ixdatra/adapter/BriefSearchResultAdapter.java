/*
 * Binds drama search results to list rows. onCreateViewHolder inflates the same row layout for
 * every view type. onBindViewHolder colours the first case-insensitive match of keyword in the
 * title, shows the dubbed badge, adds up to two actor-name labels and sizes and loads the
 * thumbnail. items and keyword are public fields that the owner sets, and getItemCount treats a
 * null list as empty.
 */
package app.ixdatra.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.AppLogger2;
import app.misc.DimensionUtils;
import app.push.SwitchingCallback;
import app.ui.thumbnail.CoreUiUtils;
import views.ViewInflater;
import analytics.Analytics;
import app.model.Actor;
import app.model.DramaItem;

import com.telterel.core.ui.activity.DramaSearchActivity;
import com.welvelix.common.ui.view.AspectRatioImageView;

import java.util.ArrayList;
import java.util.List;

import one.drama.shorts.R;

/**
 * search result adapter
 */
public final class BriefSearchResultAdapter extends RecyclerView.Adapter {
    /**
     * This activity is also the Context used for colours, inflation and thumbnail loading.
     */
    public final DramaSearchActivity activity;
    public SwitchingCallback callback;
    public List items;
    /**
     * Starts empty; an empty keyword matches at offset 0 and gives a zero-length span.
     */
    public String keyword;
    public static final AppLogger2 LOG = new AppLogger2("BriefSearchResultAdapter");

    public BriefSearchResultAdapter(DramaSearchActivity activity) {
        this.activity = activity;
        this.items = new ArrayList();
        this.keyword = "";
    }

    /**
     * get item count
     *
     * @return item count
     */
    @Override
    public final int getItemCount() {
        List list = this.items;
        return list == null ? 0 : list.size();
    }

    /**
     * change status to bind view
     *
     * @param holder   view holder
     * @param position item position
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SearchResultViewHolder resultHolder = (SearchResultViewHolder) holder;
        DramaItem info = (DramaItem) this.items.get(position);
        SpannableString title = new SpannableString(info.getTitle());
        // Both strings are lowercased so the match ignores case; indexOf returns only the first
        // match.
        int start = info.getTitle().toLowerCase().indexOf(this.keyword.toLowerCase());

        // When the title lacks the keyword, no span is set, but the holder's views are still
        // updated.
        if (start == -1) {
            LOG.error("startIndex is -1, no such keyword", null);
        }
        int end = this.keyword.length() + start;
        Context context = this.activity;
        // Example: keyword "love" in "True Love Story" colours offsets 5 to 9.
        if (start != -1) {
            title.setSpan(new ForegroundColorSpan(context.getColor(R.color.primary_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 赋值
        View dubbedLabel = resultHolder.dubbedLabel;
        AspectRatioImageView thumbnail = resultHolder.thumbnail;
        ViewGroup labelArea = resultHolder.labelArea;

        resultHolder.title.setText(title);
        if (info.isDubbed()) {
            dubbedLabel.setVisibility(View.VISIBLE);
        } else {
            dubbedLabel.setVisibility(View.GONE);
        }
        // The label area is cleared first because recycled holders still carry labels from earlier
        // bindings.
        labelArea.removeAllViews();

        // add up to two labels
        List<Actor> actors = info.getActors();
        // Stops after two actors, so extra names are never shown; with fewer actors, only that
        // many labels are added.
        for (int i = 0; i < 2; i++) {
            if (i < actors.size()) {
                View layout = LayoutInflater.from(context).inflate(R.layout.dr_item_brief_search_result_category, labelArea, false);
                TextView categoryStr = layout.findViewById(R.id.tv_category_str);
                categoryStr.setText(CoreUiUtils.capitalizeFirst(actors.get(i).getName()));
                labelArea.addView(layout);
            }
        }

        // layout
        Analytics.instance.getClass();
        // Sets a fixed 63 dp width before the aspect-ratio helper runs with mode 2.
        thumbnail.getLayoutParams().width = DimensionUtils.dpToPx(63.0F);
        CoreUiUtils.setAspectRatio(thumbnail, 2);
        CoreUiUtils.loadThumbnail(context, thumbnail, info);
    }

    /**
     * init view holder
     *
     * @param parent   parent layout
     * @param viewType view type
     * @return view holder
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.dr_item_brief_search_result, parent, false);
        return new SearchResultViewHolder(this, view);
    }
}
