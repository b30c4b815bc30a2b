package geometry;

// A 3x3 matrix, row by row.
public final class Matrix3x3 {
    public final float[] values;

    public Matrix3x3(float[] values) {
        if (values.length != 9) {
            throw new IllegalArgumentException("A 3x3 matrix has 9 values");
        }
        this.values = values;
    }
}
