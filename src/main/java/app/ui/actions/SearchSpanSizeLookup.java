package app.ui.actions;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telterel.core.ui.activity.DramaSearchActivity;

/** In the suggestion grid drama cards (types 3 and 5) take one span; headers and rows take the full width. */
public final class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DramaSearchActivity activity;
    public final int spanCount;
    public final int kind;

    public SearchSpanSizeLookup(DramaSearchActivity activity, int spanCount, int kind) {
        this.activity = activity;
        this.spanCount = spanCount;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        int type = activity.suggestionAdapter.getItemViewType(position);
        return type == 3 || type == 5 ? 1 : spanCount;
    }
}
