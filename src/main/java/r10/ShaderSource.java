package r10;

import android.graphics.Shader;

/** Gives the shader to paint with, the runtime one when asked and available. */
public interface ShaderSource {
    Shader getShader(boolean useRuntimeShader);
}
