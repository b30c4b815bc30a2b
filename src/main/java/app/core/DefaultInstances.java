/*
 * Holds one t32 instance, created at class load and shared through a static field.
 */
package app.core;

import ads_mobile_sdk.t32;

public abstract class DefaultInstances {

  public static final t32 DEFAULT_EXTENSIONS =
      new t32();
}
