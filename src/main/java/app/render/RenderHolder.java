package app.render;

/**
 * Holds the config data being rendered into values and the callback told of changes.
 */
public final class RenderHolder {
    public final Object configData;
    public Object callback;

    public RenderHolder(Object configData) {
        this.configData = configData;
    }
}
