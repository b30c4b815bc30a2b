/*
 * Pairs each easing constant with a fixed snake_case string key, which getKey returns for the
 * m10.e_2 contract.
 */
package app.media2;

/**
 * Enum representing different easing functions.
 */
public enum EasingType implements m10.e_2 {
    Linear("linear"),
    EaseIn("ease_in"),
    EaseOut("ease_out"),
    EaseInOut("ease_in_out");

    public final String key;

    EasingType(String str) {
        this.key = str;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
