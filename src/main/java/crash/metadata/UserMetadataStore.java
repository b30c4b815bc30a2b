package crash.metadata;

import java.nio.charset.Charset;

// Writes user metadata (user id, custom keys) into the files of crash sessions.
public class UserMetadataStore {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    public final Object fileStore;

    public UserMetadataStore(Object fileStore) {
        this.fileStore = fileStore;
    }
}
