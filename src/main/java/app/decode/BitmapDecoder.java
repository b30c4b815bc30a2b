package app.decode;

import android.content.Context;
import android.graphics.Bitmap;

import app.size.TargetSize;

/** Decodes an image source with BitmapFactory under the given options. */
public class BitmapDecoder {
    public final Source source;
    public final Options options;

    public BitmapDecoder(Source source, Options options) {
        this.source = source;
        this.options = options;
    }

    /** The bytes to decode and what is known of where they came from. */
    public interface Source {
        Object source();

        Object metadata();
    }

    /** How an image is scaled into its target size: filling it or fitting inside it. */
    public enum Scale {
        FILL,
        FIT
    }

    /** How to decode: target size and scale, bitmap config and quality trade-offs. */
    public static class Options {
        public Context context;
        public TargetSize size = TargetSize.ORIGINAL;
        public Scale scale = Scale.FIT;
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
        public boolean allowInexactSize = true;
        public boolean allowRgb565;
        public boolean premultipliedAlpha = true;
    }
}
