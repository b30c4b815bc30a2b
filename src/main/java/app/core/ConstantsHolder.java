/*
 * Holds the DEFAULT_FLAGS zero constant; its static block only fetches the class loader.
 */
package app.core;

public abstract class ConstantsHolder {
    public static final int DEFAULT_FLAGS = 0;

    static {
        ConstantsHolder.class.getClassLoader();
    }
}
