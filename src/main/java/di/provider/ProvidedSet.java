/*
 * Collects the value of every provider into one set on the first get(). It caches that set and
 * returns a read-only view of it. Duplicate values collapse to one entry.
 */
package di.provider;

import inject.ValueProvider;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Provides the set of values of all its providers, collected on first use. */
public final class ProvidedSet implements ValueProvider {
    public volatile Set providers;

    public volatile Set contributions;

    @Override
    public Object get() {
        if (contributions == null) {
            synchronized (this) {
                // The second null check inside the lock stops two threads from both building the
                // set.
                if (contributions == null) {
                    Set<Object> collected = Collections.newSetFromMap(new ConcurrentHashMap<Object, Boolean>());
                    synchronized (this) {
                        for (ValueProvider provider : (Set<ValueProvider>) providers) {
                            collected.add(provider.get());
                        }
                        contributions = collected;
                        // The providers set is released once its values are cached, so later calls
                        // only read contributions.
                        providers = null;
                    }
                }
            }
        }

        return Collections.unmodifiableSet(contributions);
    }

}
