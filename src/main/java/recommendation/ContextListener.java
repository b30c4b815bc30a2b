package recommendation;

import android.content.Context;

// A recommendation screen as its presenter sees it.
public interface ContextListener {
    Context getContext();
}
