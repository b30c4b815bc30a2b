package mraid;

/** An MRAID ad view the adapter shows and destroys. */
public interface MraidAdView {
    void show(Object options);

    void destroy();

    void setMuted(boolean muted);
}
