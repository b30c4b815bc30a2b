package nj;

/** A track selection override: a track group and the chosen track indices; d and e are its bundle keys. */
public final class q_2 implements xh.e_2 {
    public static final String d = Integer.toString(0, Character.MAX_RADIX);
    public static final String e = Integer.toString(1, Character.MAX_RADIX);

    public final Object group;
    public final Object trackIndices;

    public q_2(Object group, Object trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
