// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.publisher;

/** A load or show failure of an ad unit. */
public final class MolocoAdError {
    public final String adUnitId;
    public final ErrorType errorType;

    public MolocoAdError(String adUnitId, ErrorType errorType) {
        this.adUnitId = adUnitId;
        this.errorType = errorType;
    }

    public enum ErrorType {
        UNKNOWN, SDK_INIT_ERROR, AD_LOAD_FAILED, AD_LOAD_TIMEOUT_ERROR, AD_SHOW_ERROR, AD_BID_PARSE_ERROR
    }
}
