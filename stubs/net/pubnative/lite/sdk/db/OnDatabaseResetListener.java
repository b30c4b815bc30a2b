// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.db;

public interface OnDatabaseResetListener {
    void onDatabaseReset();
}
