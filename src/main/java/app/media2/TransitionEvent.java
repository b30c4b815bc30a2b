/*
 * Transition event constants, appear and disappear, each exposing a lowercase string key through
 * getKey.
 */
package app.media2;

public enum TransitionEvent implements m10.e_2 {
    Appear("appear"),
    Disappear("disappear");

    public final String key;

    TransitionEvent(String str) {
        this.key = str;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
