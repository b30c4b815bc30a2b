package categoryclick;

import alrolix.TelteRelListFragment;
import app.ixdatra.adapter.OnPositionSelectListener;

/**
 * A category chip was picked: the list fragment switches to that category.
 */
public final class CategoryClickListener implements OnPositionSelectListener {
    public final TelteRelListFragment fragment;

    public CategoryClickListener(TelteRelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionSelected(int pos) {
        this.fragment.selectCategory(pos);
    }
}
