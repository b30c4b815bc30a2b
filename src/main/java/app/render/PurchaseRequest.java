package app.render;

import java.util.UUID;

/**
 * A purchase to verify (package, tokens, order, SKU and SKU type), also used as a restored app
 * session record (start and end time, interruptions, source app, id).
 */
public final class PurchaseRequest {
    public Object packageName;
    public Object userToken;
    public Object purchaseToken;
    public Object orderId;
    public Object skuId;
    public int skuType;
    // What the request asks the server to do with the purchase, and the product it is for, as the
    // license debug screen sends a consumed purchase.
    public int requestType;
    public Object productId;
    public long sessionStartTime;
    public long sessionEndTime;
    public int interruptionCount;
    public Object sourceApplicationInfo;
    public long restoredTime;
    public UUID sessionId;
    // A state value that updates replace, and the handler holder they are published through.
    public int state;
    public Object eventHandler;

    public PurchaseRequest(int skuType) {
        this.skuType = skuType;
    }

    public PurchaseRequest(long sessionStartTime, long sessionEndTime) {
        this.sessionStartTime = sessionStartTime;
        this.sessionEndTime = sessionEndTime;
    }
}
