// Stand-in for FirebaseApp (Firebase is not served here): called members only.
package appcore;

import android.content.Context;

public class CoreApp {
    public final Context context;
    public final String name;
    public final String applicationId;
    private volatile boolean deleted;

    public CoreApp(Context context, String name, String applicationId) {
        this.context = context;
        this.name = name;
        this.applicationId = applicationId;
    }

    public void ensureNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public void delete() {
        deleted = true;
    }

    // Key naming this app's persisted files: the app name and its application id.
    public String persistenceKey() {
        return name + "+" + applicationId;
    }
}
