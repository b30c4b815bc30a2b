package contract;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

/**
 * The play presenter's own calls; the screen's names lead to them.
 */
public interface PlayPresenterBase extends DramaPlayPresenterBase {
    void openDetail(PSSDK.DetailPageConfig.Builder detailBuilder, ShortPlay ixdatra, long episodeId);

    void saveProgress(int progressPercent, long position);

    void preloadExitRecommendations();

    /** Starting the screen preloads what the exit dialog recommends. */
    @Override
    default void init() {
        preloadExitRecommendations();
    }

    @Override
    default void loadDetail(PSSDK.DetailPageConfig.Builder config, ShortPlay ixdaTra, long dramaId) {
        openDetail(config, ixdaTra, dramaId);
    }

    /** The selected episode is the play progress kept for the drama. */
    @Override
    default void onEpisodeSelected(int episode, long dramaId) {
        saveProgress(episode, dramaId);
    }
}
