/*
 * Declares a single method that returns an e23 instance on demand.
 */
package app.core;

import ads_mobile_sdk.e23;

public interface Provider2 {
    e23 provide();
}
