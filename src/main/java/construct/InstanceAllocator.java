package construct;

/** Makes instances of classes through their no-argument constructor. */
public final class InstanceAllocator {
    public static final InstanceAllocator INSTANCE = new InstanceAllocator();

    public Object newInstance(Class<?> type) throws Exception {
        java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
