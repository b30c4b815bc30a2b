package app.callback2;

import android.content.Context;

// The complete-recommendation dialog as its presenter sees it.
public interface RecommendationContextListener {
    Context getContext();
}
