/*
 * Collects request fields as public mutable values and turns them into either a DataSpec or a
 * network Request. Both builders pass the same nine fields in the same order and check that uri is
 * set, while unset numbers stay 0 and unset references stay null.
 */
package datasource;

import android.net.Uri;

import java.util.Map;

import exocore.Checks;
import network.Request;

public final class DataSpecBuilder {
    public long absolutePosition;
    public int cacheFlags;
    public byte[] httpBody;
    public Map httpRequestHeaders;
    public Uri uri;
    public long length;
    public int flags;
    public String key;
    public long position;

    public DataSpec build() {
        com.bumptech.glide.g_2.t(uri, "The uri must be set.");
        return new DataSpec(uri, position, flags, httpBody, httpRequestHeaders, absolutePosition, length, key, cacheFlags);
    }

    public Request buildRequest() {
        Checks.checkState(uri, "The uri must be set.");
        return new Request(uri, position, flags, httpBody, httpRequestHeaders, absolutePosition, length, key, cacheFlags);
    }
}
