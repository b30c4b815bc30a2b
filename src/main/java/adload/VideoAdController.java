package adload;

/** Holds the player a video ad plays on. */
public class VideoAdController {
    public Object player;

    public VideoAdController(Object player) {
        this.player = player;
    }
}
