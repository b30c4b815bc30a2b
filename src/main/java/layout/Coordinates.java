package layout;

/**
 * Where a laid-out element sits. Offsets and sizes are packed in a long: x (or width) in the high
 * 32 bits and y (or height) in the low 32 bits.
 */
public interface Coordinates {
    long size();

    long toWindow(long localOffset);
}
