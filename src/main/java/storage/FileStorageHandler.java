package storage;

import com.google.android.gms.tasks.Task;

/**
 * Loads a stored file asynchronously.
 */
public interface FileStorageHandler {
    Task load();
}
