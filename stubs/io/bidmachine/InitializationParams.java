// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import models.RestrictionsView;
import models.TargetingView;

/** What an SDK init request is built from: test mode, targeting and data restrictions. */
public interface InitializationParams {
    boolean isTestMode();

    TargetingView getTargetingInfo();

    RestrictionsView getDataRestrictions();
}
