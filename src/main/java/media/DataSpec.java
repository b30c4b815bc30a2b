package media;

import android.net.Uri;

/** Which data to read: a uri, a position in it and a length (-1 for all). */
public class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
