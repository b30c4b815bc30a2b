package contract;

import com.bytedance.sdk.shortplay.api.PSSDK;

import java.util.ArrayList;

/**
 * What the search presenter reports back to its screen.
 */
public interface SearchView {
    void onPopularDramasLoaded(ArrayList hotKeywordList);

    void onPopularDramasFailed(PSSDK.ErrorInfo errInfo);

    void onSearchResult(ArrayList searchResultList, boolean reachedEnd, String searchStr);

    void onSearchFailed(boolean emptyQuery, PSSDK.ErrorInfo errInfo);
}
