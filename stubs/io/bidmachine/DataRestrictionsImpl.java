// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import models.RestrictionsView;

/** The data restrictions an ad request is made under. */
public final class DataRestrictionsImpl implements RestrictionsView {
}
