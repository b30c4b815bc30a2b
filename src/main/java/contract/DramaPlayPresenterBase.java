package contract;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import presenter.BasePresenter;

/**
 * The play screen's presenter, as the screen calls it.
 */
public interface DramaPlayPresenterBase extends BasePresenter {
    void init();

    void loadDetail(PSSDK.DetailPageConfig.Builder config, ShortPlay ixdaTra, long dramaId);

    void onEpisodeSelected(int episode, long dramaId);
}
