package app.view;

import android.content.Context;

// A screen listing dramas, as its presenter sees it.
public interface DramaListView {
    Context getContext();
}
