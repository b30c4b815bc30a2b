package y;

import android.content.Context;

// What hosts an ad surface: its context.
public interface Host {
    Context getContext();
}
