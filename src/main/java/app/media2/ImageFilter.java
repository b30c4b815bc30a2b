/*
 * Pairs each image filter constant with a lowercase string key, which getKey returns.
 */
package app.media2;

public enum ImageFilter implements m10.e_2 {
    Linear("linear"),
    Radial("radial"),
    Bilinear("bilinear");

    public final String key;

    ImageFilter(String str) {
        this.key = str;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
