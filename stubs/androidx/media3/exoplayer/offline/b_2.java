// Stand-in for an obfuscated Media3 type (a manifest that can be filtered down to some streams): called members only.
package androidx.media3.exoplayer.offline;

import java.util.List;

/** A manifest that can be copied with only the streams the given keys name. */
public interface b_2<T> {
    T copy(List<?> streamKeys);
}
