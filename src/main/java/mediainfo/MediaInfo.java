package mediainfo;

/** What is known about the media playing: its duration and size. */
public class MediaInfo {
    public long durationMs;
    public int width;
    public int height;
}
