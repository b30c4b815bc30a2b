package reflection;

import java.lang.reflect.Constructor;

/**
 * Describes reflected members for error messages.
 */
public final class ReflectionUtil {
    public static Object helper;

    private ReflectionUtil() {
    }

    public static String constructorToString(Constructor<?> constructor) {
        StringBuilder builder = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(types[i].getSimpleName());
        }
        return builder.append(')').toString();
    }
}
