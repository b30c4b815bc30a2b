// Stand-in for a Media3 internal media-source-factory supplier (not public API): called members only.
package androidx.media3.exoplayer.source;

import app.mediasource.SourceFactory;

/** The factory of progressive media (content type 4), made with the cache's helper. */
public final class s_2 implements SourceFactory {
    public final int kind;
    public final Object owner;
    public final Object helper;

    public s_2(int kind, Object owner, Object helper) {
        this.kind = kind;
        this.owner = owner;
        this.helper = helper;
    }
}
