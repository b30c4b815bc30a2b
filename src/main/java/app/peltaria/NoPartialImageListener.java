/*
 * Returning false makes ImageDecoder throw the DecodeException rather than return a partly filled
 * image.
 */
package app.peltaria;

import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;

// 返回 false：不接受不完整的图片
public final class NoPartialImageListener implements ImageDecoder.OnPartialImageListener {

    @Override
    public boolean onPartialImage(@NonNull ImageDecoder.DecodeException e) {
        return false;
    }
}
