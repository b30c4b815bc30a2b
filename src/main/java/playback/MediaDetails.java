package playback;

/** The metadata of the media playing: title and artist. */
public class MediaDetails {
    public CharSequence title;
    public CharSequence artist;
}
