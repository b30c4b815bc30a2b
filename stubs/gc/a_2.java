// Stand-in for an obfuscated media/ads library interface (not served here): called members only.
package gc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;

/** Reads an image: A its type, l whether it has alpha, o its orientation, p the decoded bitmap, q a transcoded resource. */
public interface a_2 {
    ImageType A() throws IOException;

    boolean l() throws IOException;

    int o() throws IOException;

    Bitmap p(BitmapFactory.Options options);

    ub.z_2<?> q(ub.z_2<?> resource, sb.k_2 options);
}
