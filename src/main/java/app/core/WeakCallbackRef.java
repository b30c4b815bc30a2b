package app.core;

import java.lang.ref.WeakReference;

/** Weak reference to an object. */
public final class WeakCallbackRef extends WeakReference<Object> {

  public WeakCallbackRef(Object object) {
    super(object);
  }

}
