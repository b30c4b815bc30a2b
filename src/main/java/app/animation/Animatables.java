package app.animation;

/** Makes animatable values. */
public final class Animatables {
    private Animatables() {
    }

    public static Value create(float initial) {
        return new Value(initial);
    }

    /** A float that animations move. */
    public static final class Value {
        public float value;

        public Value(float value) {
            this.value = value;
        }
    }
}
