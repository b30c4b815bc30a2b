package scene;

// An animation composition: its frame range and rate.
public class Composition {
    public final float startFrame;
    public final float endFrame;
    public final float frameRate;

    public Composition(float startFrame, float endFrame, float frameRate) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }
}
