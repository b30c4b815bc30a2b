package render;

/** What rendering a component produced. */
public class RenderResult {
    public final Object view;

    public RenderResult(Object view) {
        this.view = view;
    }
}
