package alrolix;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ixdatra.adapter.BaseAdapter;

/** Dramas take one span of the grid; the slides, the category row and the ads take a whole row. */
public final class SpanSizeLookupImpl extends GridLayoutManager.SpanSizeLookup {
    public final TelteRelListFragment fragment;
    public final GridLayoutManager manager;

    public SpanSizeLookupImpl(TelteRelListFragment fragment, GridLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        BaseAdapter adapter = fragment.dramaAdapter;
        if (adapter == null || adapter.getItemViewType(position) == BaseAdapter.TYPE_DRAMA) {
            return 1;
        }
        return manager.getSpanCount();
    }
}
