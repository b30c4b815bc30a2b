/*
 * A text style that paints characters with a horizontal linear gradient running from x 0 to
 * gradientWidth.
 */
package app.ui.thumbnail;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

// 水平线性渐变的文字样式
public final class GradientSpan extends CharacterStyle {
    /**
     * Both switch branches build the same shader, so every value of kind gives the same look.
     */
    public final int kind;
    public final int[] colors;
    public final float gradientWidth;

    public GradientSpan(int[] colors, float gradientWidth, int kind) {
        this.kind = kind;
        this.colors = colors;
        this.gradientWidth = gradientWidth;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        switch (kind) {
            case 0: {
                tp.setAntiAlias(true);
                // With null positions the colours are spaced evenly, and CLAMP extends the end
                // colours past both ends.
                LinearGradient gradient = new LinearGradient(0, 0, gradientWidth, 0, colors, null, Shader.TileMode.CLAMP);
                tp.setShader(gradient);
                return;
            }
            default: {
                tp.setAntiAlias(true);
                LinearGradient gradient = new LinearGradient(0, 0, gradientWidth, 0, colors, null, Shader.TileMode.CLAMP);
                tp.setShader(gradient);
                return;
            }
        }
    }
}
