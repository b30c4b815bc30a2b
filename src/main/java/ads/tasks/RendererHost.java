package ads.tasks;

/** A video renderer's host: the event dispatcher its renderer events go through. */
public class RendererHost {
    public ky.VideoEventDispatcher eventDispatcher;
}
