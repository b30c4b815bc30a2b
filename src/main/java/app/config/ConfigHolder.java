/*
 * Holds one shared DelayPolicy, built with 2, as a constant on a RateConfig class.
 */
package app.config;

import app.frame.DelayPolicy;
import app.policy.RateConfig;

public final class ConfigHolder implements RateConfig {

    public static final DelayPolicy defaultPolicy = new DelayPolicy(2);

}
