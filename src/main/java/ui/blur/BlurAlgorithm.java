/*
 * Contract for blur renderers: chainable setup, pausing, teardown, and drawing the blur onto a
 * canvas.
 */
package ui.blur;

import android.graphics.Canvas;

public interface BlurAlgorithm {
    void destroy();

    BlurAlgorithm applyBlur();

    void pause();

    BlurAlgorithm setBlurEnabled(boolean z);

    boolean drawBlur(Canvas canvas);
}
