package imageloader;

/**
 * Holds the image loader's context holder.
 */
public final class ImageLoaderHolder {
    public final Object contextHolder;

    public ImageLoaderHolder(Object contextHolder) {
        this.contextHolder = contextHolder;
    }
}
