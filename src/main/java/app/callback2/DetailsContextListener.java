package app.callback2;

import android.content.Context;

// A view of the drama details that can give its context.
public interface DetailsContextListener {
    Context getContext();
}
