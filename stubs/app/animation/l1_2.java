// Stand-in for an obfuscated Glide class (this copy is not served here): called members only.
package app.animation;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Transcodes a bitmap resource into the bytes of a PNG. */
public final class l1_2 {
    public ub.z_2<?> q(ub.z_2<?> resource, sb.k_2 options) {
        if (resource == null) {
            return null;
        }
        Bitmap bitmap = (Bitmap) resource.get();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        final byte[] bytes = out.toByteArray();
        return (ub.z_2<byte[]>) () -> bytes;
    }
}
