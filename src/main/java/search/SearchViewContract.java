package search;

import android.content.Context;

// The search screen as its presenter sees it.
public interface SearchViewContract {
    Context getContext();
}
