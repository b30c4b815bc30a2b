package app.media;

/** A hold on a media player, released when the work done under it ends. */
public interface MediaPlayerHandle {
    void release();
}
