package r10;

import android.graphics.RectF;
import android.graphics.RuntimeShader;

/**
 * A four-corner gradient drawn by a runtime shader (API 33+): the colors are top-left, top-right,
 * bottom-left and bottom-right of the bounds, interpolated across them.
 */
public final class GradientRuntimeShader extends RuntimeShader {
    private static final String SOURCE =
            "uniform float4 bounds;"
                    + "layout(color) uniform half4 topLeft;"
                    + "layout(color) uniform half4 topRight;"
                    + "layout(color) uniform half4 bottomLeft;"
                    + "layout(color) uniform half4 bottomRight;"
                    + "half4 main(float2 p) {"
                    + "  float2 uv = clamp((p - bounds.xy) / max(bounds.zw - bounds.xy, float2(1.0)), 0.0, 1.0);"
                    + "  half4 top = mix(topLeft, topRight, uv.x);"
                    + "  half4 bottom = mix(bottomLeft, bottomRight, uv.x);"
                    + "  return mix(top, bottom, uv.y);"
                    + "}";

    public GradientRuntimeShader(RectF bounds, int[] colors) {
        super(SOURCE);
        setFloatUniform("bounds", bounds.left, bounds.top, bounds.right, bounds.bottom);
        setColorUniform("topLeft", colors[0]);
        setColorUniform("topRight", colors[1]);
        setColorUniform("bottomLeft", colors[2]);
        setColorUniform("bottomRight", colors[3]);
    }
}
