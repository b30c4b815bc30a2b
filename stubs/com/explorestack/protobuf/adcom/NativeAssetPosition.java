// Stand-in for the BidMachine protobuf library (not served here): called members only.
package com.explorestack.protobuf.adcom;

/** Where a native asset sits on the ad. */
public enum NativeAssetPosition {
    ASSET_POSITION_INVALID,
    ASSET_POSITION_TOP_LEFT,
    ASSET_POSITION_TOP_RIGHT,
    ASSET_POSITION_BOTTOM_LEFT,
    ASSET_POSITION_BOTTOM_RIGHT,
    UNRECOGNIZED
}
