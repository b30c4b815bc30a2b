package imagecontext;

// Holds the context images are loaded with.
public class ContextHolder {
    public final ImageContext context;

    public ContextHolder(ImageContext context) {
        this.context = context;
    }
}
