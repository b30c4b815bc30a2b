package app.exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Reads the EXIF orientation of an image stream. */
public final class ExifReader {
    private final ExifInterface exif;

    public ExifReader(InputStream input) throws IOException {
        this.exif = new ExifInterface(input);
    }

    /** The EXIF orientation tag (1 normal ... 8), ORIENTATION_UNDEFINED (0) when absent. */
    public int orientation() {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
    }

    /** Clockwise rotation in degrees the orientation asks for. */
    public int getRotation() {
        return exif.getRotationDegrees();
    }

    public int rotationDegrees() {
        return getRotation();
    }
}
