// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.graphics.Bitmap;

/** A label drawn over a native ad: size, image and corner. */
public final class LabelData {
    public final int width;
    public final int height;
    public final Bitmap bitmap;
    public final PositionData position;

    public LabelData(int width, int height, Bitmap bitmap, PositionData position) {
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
        this.position = position;
    }
}
