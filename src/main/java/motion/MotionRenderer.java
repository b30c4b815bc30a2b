package motion;

import renderer.MediaRenderer;

/** Renders the camera motion track (type 6) for 360 video; plain videos have none. */
public class MotionRenderer extends MediaRenderer {
    public static final int TRACK_TYPE_CAMERA_MOTION = 6;

    public MotionRenderer() {
        super(TRACK_TYPE_CAMERA_MOTION);
    }
}
