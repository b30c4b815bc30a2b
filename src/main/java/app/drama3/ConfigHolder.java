/*
 * Lazily creates one shared ConfigHolder that starts with counter 0 and enabled true. The second
 * null check under the class lock stops a thread that waited on the lock from replacing an
 * instance another thread has just set.
 */
package app.drama3;

public final class ConfigHolder {
    public static ConfigHolder instance;
    public int counter;

    public boolean enabled;

    public static ConfigHolder getInstance() {
        if (instance == null) {
            synchronized (ConfigHolder.class) {
                if (instance == null) {
                    ConfigHolder holder = new ConfigHolder();
                    holder.counter = 0;
                    holder.enabled = true;
                    instance = holder;
                }
            }
        }
        return instance;
    }
}
