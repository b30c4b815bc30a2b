package app.blur.config;

/**
 * One blur output: radius and sampling.
 */
public final class BlurConfig {
    public final int radius;
    public final int sampling;

    public BlurConfig(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }
}
