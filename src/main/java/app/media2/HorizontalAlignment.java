/*
 * Horizontal alignment constants, each with a string key returned by getKey and an int gravity
 * value stored alongside.
 */
package app.media2;

public enum HorizontalAlignment implements m10.e_2 {
    Left("left", 3),
    Center("center", 1),
    Right("right", 5);

    public final int gravity;
    public final String key;

    HorizontalAlignment(String str, int gravity) {
        this.key = str;
        this.gravity = gravity;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
