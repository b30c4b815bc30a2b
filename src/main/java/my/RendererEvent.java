package my;

/** An event of a video renderer, passed on to its listener. */
public class RendererEvent {
}
