// Stand-in for an obfuscated Glide class (this copy is not served here): called members only.
package sb;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;

/** Reads facts from an image's header: b its type, a whether it is a JPEG with an MPF segment, e its EXIF orientation. */
public interface e_2 {
    ImageType b(InputStream stream) throws IOException;

    boolean a(InputStream stream, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) throws IOException;

    int e(InputStream stream, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) throws IOException;
}
