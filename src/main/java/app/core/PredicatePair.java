/*
 * Pair of boolean checks on a ci2 value, one for allowed and one for blocked.
 */
package app.core;

import ads_mobile_sdk.ci2;

public interface PredicatePair {

    boolean isAllowed(final ci2 duration);

    boolean isBlocked(final ci2 duration);
}
