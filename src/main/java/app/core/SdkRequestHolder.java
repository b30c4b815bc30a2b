/*
 * do_ subclass whose constructor only passes a RequestSource to super.
 */
package app.core;

import ads_mobile_sdk.do_;

public final class SdkRequestHolder extends do_ {
    public SdkRequestHolder(RequestSource requestSource) {
        super(requestSource);
    }
}
