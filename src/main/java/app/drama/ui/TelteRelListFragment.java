/*
 * A list fragment bound to TelteRelListPresenter through @PresenterBinding. It supplies a
 * RankingSectionAdapter, two drawables and a labeling rule for category filter items.
 */
package app.drama.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ixdatra.adapter.BaseAdapter;
import config.RemoteConfig;
import app.model.BlockType;
import app.model.CategoryFilterItem;
import app.playback.PresenterBinding;
import app.ixdatra.ui.RankingSectionAdapter;

import com.telterel.core.ui.presenter.TelteRelListPresenter;

import one.drama.shorts.R;

/**
 * Drama shorts list fragment backed by {@link TelteRelListPresenter}.
 */
@PresenterBinding(TelteRelListPresenter.class)
public class TelteRelListFragment extends alrolix.TelteRelListFragment {

    @Override
    public final BaseAdapter createAdapter() {
        return new RankingSectionAdapter(requireContext());
    }

    @Override
    @Nullable
    public final String getCategoryLabel(@NonNull CategoryFilterItem item) {
        // A label is returned only for a rank 1 HOT group and only when the remote flag is false.
        // The flag defaults to true when it is missing, so by default this returns null. For
        // example, with the flag off, rank 1 HOT gets "🔥 " plus its display name, while rank 2
        // gets null.
        boolean isNewDramaGroup = item.info.rank == 1 && item.info.blockType == BlockType.HOT;
        // The new drama group gets a fire emoji unless it is shown as the default group
        if (isNewDramaGroup && !RemoteConfig.getInstance().getBoolean("app", "ShowNewDramaGroupAsDefault", true)) {
            return "🔥 " + item.getDisplayName(requireContext());
        }
        return null;
    }

    @Override
    public final int getImageResId() {
        return R.drawable.ic_vector_last_play_play;
    }

    @Override
    public final int getBackgroundResId() {
        return R.drawable.fade_end_edge;
    }
}
