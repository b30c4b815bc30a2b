package presentertasks;

import java.util.ArrayList;

import app.ixdatra.adapter.SearchSuggestionAdapter;
import com.telterel.core.ui.activity.DramaSearchActivity;
import com.telterel.core.ui.presenter.DramaSearchPresenter;
import contracts.DramaSearchView;

/**
 * Runs on the UI thread when no trending list can be shown: kind 0 when fewer than six trending
 * dramas came back, kind 1 when the request failed. Either way the six loading rows go away.
 */
public final class DramaSearchTask implements Runnable {
    public final DramaSearchPresenter presenter;
    public final int kind;

    public DramaSearchTask(DramaSearchPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        DramaSearchView view = (DramaSearchView) this.presenter.view;
        if (view == null) {
            return;
        }
        SearchSuggestionAdapter adapter = ((DramaSearchActivity) view).suggestionAdapter;
        adapter.showCategories = false;
        adapter.suggestions = new ArrayList();
        adapter.notifyDataSetChanged();
    }
}
