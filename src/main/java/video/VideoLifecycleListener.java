package video;

public interface VideoLifecycleListener {
    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoEnd();

    void onVideoMute(boolean isMuted);
}
