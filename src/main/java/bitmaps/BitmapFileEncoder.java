package bitmaps;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import encoding.EncodeOptions;

// Writes a bitmap to a file: PNG when it has alpha, JPEG otherwise.
public final class BitmapFileEncoder {
    public final int quality;

    public BitmapFileEncoder(int quality) {
        this.quality = quality;
    }

    public boolean encode(BitmapHandle resource, File file, EncodeOptions options) {
        Bitmap bitmap = resource.get();
        Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(format, quality, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
