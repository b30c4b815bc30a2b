package rt;

// The class loader saved presenter state is read back with.
public final class a_2 {
    public static final ClassLoader a = a_2.class.getClassLoader();
}
