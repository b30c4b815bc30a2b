// Stand-in for ExoPlayer 2's Metadata (the old ExoPlayer artifact is not served here): called members only.
package com.google.android.exoplayer2.metadata;

import java.util.Arrays;
import java.util.List;

/** Timed metadata of a media stream: a list of entries. */
public final class Metadata {
    /** One metadata entry. */
    public interface Entry {
    }

    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    public Metadata(List<? extends Entry> entries) {
        this.entries = entries.toArray(new Entry[0]);
    }

    public int length() {
        return entries.length;
    }

    public Entry get(int index) {
        return entries[index];
    }

    @Override
    public String toString() {
        return "entries=" + Arrays.toString(entries);
    }
}
