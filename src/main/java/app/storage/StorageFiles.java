package app.storage;

import android.content.Context;

import java.io.File;

// Files of the app's stores.
public final class StorageFiles {
    private StorageFiles() {
    }

    // The file of a data store, under the app's files directory.
    public static File fileIn(Context context, String fileName) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
    }
}
