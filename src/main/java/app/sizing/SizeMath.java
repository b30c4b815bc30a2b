package app.sizing;

/** Turns a target dimension into pixels. */
public final class SizeMath {
    private SizeMath() {
    }

    /** A defined dimension is used as is; an undefined one takes the widest value for the scale. */
    public static int toPx(int dimension, Object scale) {
        if (dimension >= 0) {
            return dimension;
        }
        return "FIT".equals(String.valueOf(scale)) ? Integer.MAX_VALUE : Integer.MIN_VALUE;
    }
}
