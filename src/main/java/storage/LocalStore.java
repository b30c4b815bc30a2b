package storage;

import android.content.Context;

/**
 * Local storage of a repository.
 */
public final class LocalStore {
    public final Context context;

    public LocalStore(Context context) {
        this.context = context;
    }
}
