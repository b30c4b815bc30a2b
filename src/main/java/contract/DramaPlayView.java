package contract;

import android.content.Context;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;

/**
 * The play screen, as its presenter's tasks report to it.
 */
public interface DramaPlayView extends PlayView {
    Context getContext();

    void showDetailFragment(PSSDK.DetailPageConfig.Builder config, ShortPlay sp, int index);

    void onProgressSaved();

    void onProgressSaveFailed();

    void onPreloadLoaded(ArrayList<String> previewUrls, ArrayList<Long> previewIds);
}
