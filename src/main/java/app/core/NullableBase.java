package app.core;

import ads_mobile_sdk.b41;

/** Base class that passes no value to {@link b41}. */
public abstract class NullableBase extends b41 {
  public NullableBase() {
    super(null, false);
  }
}
