package di.provider;

import inject.ValueProvider;

/** Provider that computes its value once, on first use, and caches it. */
@SuppressWarnings("rawtypes")
public final class LazyProvider implements ValueProvider {
  /**
   * Private sentinel, so a null result is cached like any other value.
   */
  public static final Object UNINITIALIZED = new Object();

  // Can be set to null after initialization, hence volatile.
  public volatile ValueProvider provider;

  public volatile Object instance = UNINITIALIZED;

  public LazyProvider(ValueProvider provider) {
    this.provider = provider;
  }

  /** Returns the cached value, computing it on the first call. */
  @Override
  public Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        // Checked again under the lock, so provider.get() runs at most once.
        if (result == UNINITIALIZED) {
          instance = result = provider.get();
          // Never used again, so the reference is dropped.
          provider = null;
        }
      }
    }
    return result;
  }
}
