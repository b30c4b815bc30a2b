/*
 * Runs one of several deferred callbacks as a Runnable, with the integer kind chosen at
 * construction picking the branch and deciding how the untyped target is cast. A target of the
 * wrong type for its kind fails with ClassCastException only when run() executes, not at
 * construction.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.protobuf.InitRequest;

public final class AdCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AdCallbackRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 4 have their own branches, and any other value, negative ones included, falls
        // to the default branch.
        switch (this.kind) {
            case 0:
                BidMachineAd bidMachineAd = ((AdHolder) this.target).ad;
                AdListener adListener = bidMachineAd.listener;
                // The close event reaches only listeners that implement AdFullScreenListener, and
                // it passes whether finish was tracked.
                if (adListener != null && (adListener instanceof AdFullScreenListener)) {
                    bidMachineAd.log("notify AdClosed");
                    ((AdFullScreenListener) adListener).onAdClosed(bidMachineAd, bidMachineAd.isFinishTracked.get());
                }
                // Destroy comes after the listener call, so the listener still sees the ad before
                // it is destroyed.
                if (bidMachineAd.isDuplicateShowDisabled()) {
                    bidMachineAd.log("duplicate showing is disabled, starting destroy internally");
                    bidMachineAd.destroy();
                    return;
                }
                return;
            case 1:
                AdCridThreadHandler.runTask((AdCridThreadHandler) this.target);
                return;
            case 2:
                AdRequest.prepare((Context) this.target);
                return;
            case 3:
                NetworkRegistry.notifyCallback((NetworkRegistryCallback) this.target);
                return;
            case 4:
                ((InitializationCallback) this.target).onInitialized();
                return;
            default:
                ((InitRequest.Builder) this.target).setIfa("00000000-0000-0000-0000-000000000000");
                return;
        }
    }
}
