package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import lm.m2_2;

/** Makes the selectable track entries of one track group of a renderer. */
public interface m_2 {
    m2_2<?> c(int rendererIndex, TrackGroup group, int[] formatSupport);
}
