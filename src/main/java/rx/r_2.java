package rx;

import sorting.i_2;

/** A player whose track selection parameters can be read (y0) and replaced (K0). */
public interface r_2 {
    i_2 y0();

    void K0(i_2 parameters);
}
