/*
 * Extends the ad component provider with accessors for a map snapshot helper and a tf0
 * configuration.
 */
package app.core;

import ads_mobile_sdk.tf0;

public interface ComponentSource extends AdComponentProvider {
    MapSnapshot getHelper();
    tf0 getConfig2();
}
