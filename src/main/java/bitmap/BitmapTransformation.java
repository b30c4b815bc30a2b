package bitmap;

/**
 * A transformation of a loaded bitmap, as Glide applies it; its cache key goes into the disk
 * cache key.
 */
public abstract class BitmapTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
}
