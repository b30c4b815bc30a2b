package extractor;

import trackformat.TrackFormat;

/** The output of one track: its format, then its samples. */
public interface SampleTrack {
    void format(TrackFormat format);
}
