package sa;

import java.util.function.Supplier;

/**
 * Makes the presenter of a screen: b_4 is the presenter class, made with its no-argument
 * constructor.
 */
public final class d_2 implements Supplier<Object> {
    public final Object b_4;

    public d_2(Class<?> presenterClass) {
        this.b_4 = presenterClass;
    }

    @Override
    public Object get() {
        try {
            return ((Class<?>) b_4).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create presenter " + b_4, e);
        }
    }
}
