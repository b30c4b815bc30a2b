package lottie.cache;

import support.ValueProvider;

/** Makes the object its kind names, on demand. */
public interface InstanceFactory extends ValueProvider {
}
