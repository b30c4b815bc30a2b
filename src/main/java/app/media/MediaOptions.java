package app.media;

/** Options a media ad session is started with. */
public class MediaOptions {
    public boolean muted;
    public boolean autoPlay = true;
}
