package dramaitem;

import alrolix.TelteRelListFragment;
import app.model.DramaItem;
import com.telrazo.activities.DramaPlayActivity;

/**
 * Click on a drama of the shorts list: opens its player.
 */
public final class DramaItemListener {
    public final TelteRelListFragment fragment;

    public DramaItemListener(TelteRelListFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(DramaItem item, int position) {
        DramaPlayActivity.startWithDrama(fragment.requireContext(), item, "drama_list");
    }
}
