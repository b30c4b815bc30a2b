package app.view;

import android.content.Context;

// The personalization screen, as its presenter sees it.
public interface PersonalizationView {
    Context getContext();
}
