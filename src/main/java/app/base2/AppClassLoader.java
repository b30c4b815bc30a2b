/*
 * Holds, from class initialization on, the class loader that loaded this class.
 */
package app.base2;

public abstract class AppClassLoader {

  public static final ClassLoader appClassLoader;

  static {
    appClassLoader = AppClassLoader.class.getClassLoader();
  }
}
