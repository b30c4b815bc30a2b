/*
 * Image data exposed as scale, width, height, a Uri and a Drawable.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Image asset interface.
 *
 */
public interface ImageAsset {
  double getScale();

  int getWidth();

  int getHeight();

  Uri getUri();

  Drawable getDrawable();
}
