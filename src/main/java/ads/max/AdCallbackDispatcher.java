/*
 * Turns full-screen ad callbacks into tasks posted through AppContext.post. It has two modes,
 * chosen by which constructor is used: kind 0 for a RewardAdProvider owner and kind 1 for a
 * RewardedAdSource owner. Each callback switches on kind and builds its task from fields captured
 * at construction, so the same unit id, scene, impression id, reward flag and callback follow one
 * impression from show to close. The AtomicBoolean is shared with whoever created this dispatcher,
 * so a reward recorded through that object can be seen by the posted close task.
 */
package ads.max;

import com.applovin.impl.b9_2;

import java.util.concurrent.atomic.AtomicBoolean;

import admodel.AdError;
import admodel.AdRevenue;
import app.ads4.RewardAdAdapter;
import app.lifecycle.AppContext;
import results.ResultCallback;
import reward.RewardedAdSource;
import showsdk.AdEventListener;
import showsdk.FullScreenAdCallback;

public final class AdCallbackDispatcher implements FullScreenAdCallback {

    /**
     * Set to 0 by the RewardAdProvider constructor and to 1 by the RewardedAdSource constructor;
     * each callback's default branch handles kind 1.
     */
    public final int kind;
    public final RewardAdAdapter owner;
    public final AtomicBoolean rewarded;
    public final ResultCallback callback;
    public final String unitId;
    public final String scene;
    public final String impressionId;
    public final AdEventListener listener;

    public AdCallbackDispatcher(RewardAdProvider owner, AtomicBoolean rewarded, ResultCallback callback, String unitId, String scene, String impressionId, AdEventListener listener) {
        this.kind = 0;
        this.owner = owner;
        this.rewarded = rewarded;
        this.callback = callback;
        this.unitId = unitId;
        this.scene = scene;
        this.impressionId = impressionId;
        this.listener = listener;
    }

    public AdCallbackDispatcher(RewardedAdSource owner, String unitId, AdEventListener listener, String scene, String impressionId, AtomicBoolean rewarded, ResultCallback callback) {
        this.kind = 1;
        this.owner = owner;
        this.unitId = unitId;
        this.listener = listener;
        this.scene = scene;
        this.impressionId = impressionId;
        this.rewarded = rewarded;
        this.callback = callback;
    }

    @Override
    public final void onAdShowed() {
        // Kind 0 passes the callback, unit id and scene, while kind 1 passes the scene, listener,
        // callback and impression id, so only kind 1 tasks receive impressionId here.
        switch (this.kind) {
            case 0:
                AppContext.post(new PlayerControlsHelper(callback, unitId, scene));
                return;
            default:
                AppContext.post(new app.task2.TaskRunner(19, 
                        scene, listener, callback, impressionId));
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        // Kind 0 hands this dispatcher itself to its task along with the error and callback; kind
        // 1 hands over the listener instead.
        switch (this.kind) {
            case 0:
                AppContext.post(new app.dispatch2.DispatchTask(
                        this, adError, callback, 11));
                return;
            default:
                AppContext.post(new app.task2.TaskRunner(adError, 
                        callback, listener, 20));
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        // The AtomicBoolean object is passed rather than its current value, so a reward set after
        // this point is still visible to the task.
        switch (this.kind) {
            case 0:
                AppContext.post(new b9_2(this, 
                        rewarded, callback, unitId, scene, 
                        9));
                return;
            default:
                AppContext.post(new b9_2(rewarded, 
                        callback, scene, impressionId, listener, 
                        17));
                return;
        }
    }

    @Override
    public final void onPaidEvent(AdRevenue revenue) {
        // Both branches pass this dispatcher with the revenue, scene, unit id, listener and
        // impression id; only the argument order and the trailing int differ.
        switch (this.kind) {
            case 0:
                AppContext.post(new com.applovin.impl.mediation.m_2(this, 
                        impressionId, revenue, unitId, scene, 
                        listener, 5));
                return;
            default:
                AppContext.post(new com.applovin.impl.mediation.m_2(this, 
                        unitId, listener, revenue, scene, 
                        impressionId, 8));
                return;
        }
    }

    @Override
    public final void onAdClicked() {
        // Click tasks carry the unit id for kind 0 and the impression id for kind 1, each
        // alongside the scene.
        switch (this.kind) {
            case 0:
                AppContext.post(new PlayerControlsHelper(unitId, scene, 1));
                return;
            default:
                AppContext.post(new PlayerControlsHelper(scene, impressionId, 2));
                return;
        }
    }
}
