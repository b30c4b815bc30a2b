/*
 * Forwards app open ad show events and audio sink errors to the objects that handle them. The
 * three ad methods read owner as a RefHolder whose ref is the landing activity, and
 * onAudioSinkError reads owner as an AudioRenderer. Each method casts owner to the type its own
 * path expects, so a callback built for one path throws ClassCastException if it is called on the
 * other.
 */
package app.ads.listener;

import android.os.Handler;

import com.velvotra.director.activity.BaseAppOpenLandingActivity;

import app.ads4.AdLoader;
import events.EventDispatcher;
import app.lifecycle.AppLogger2;
import options.OptionViewHolder;
import refs.RefHolder;
import renderer.AudioRenderer;
import renderer.EventRunnable;
import util.LogUtil;

// The owner is either a holder of the app open landing activity or an audio renderer,
// depending on which of the methods below the caller uses.
public final class AppOpenAdCallback {
    public final Object owner;
    public AppOpenAdCallback() {
        this.owner = new OptionViewHolder(500L);
    }
    public AppOpenAdCallback(Object key) {
        this.owner = key;
    }
    /**
     * Logs the show, stores 9 in the shared static z, then calls C on the activity.
     * AppOpenTimeoutTask's 2000 ms check acts only while z is 6, so this turns that check into a
     * no-op.
     */
    public void onAdShowed() {
        RefHolder holder = (RefHolder) this.owner;
        BaseAppOpenLandingActivity activity = (BaseAppOpenLandingActivity) holder.ref;
        AppLogger2 logger = BaseAppOpenLandingActivity.y;
        logger.debug("App open ad showed");
        BaseAppOpenLandingActivity.z = 9;
        activity.C();
    }

    public void onAdFailedToShow() {
        AppLogger2 logger = BaseAppOpenLandingActivity.y;
        logger.error("Fail to show app open ad", null);
        RefHolder holder = (RefHolder) this.owner;
        BaseAppOpenLandingActivity activity = (BaseAppOpenLandingActivity) holder.ref;
        activity.z();
        AdLoader adLoader = AdLoader.getInstance();
        String placement = activity.A();
        AdLoader.trackShowFailed(6, placement, "failed_to_show");
    }

    public void onAdDismissed() {
        RefHolder holder = (RefHolder) this.owner;
        BaseAppOpenLandingActivity activity = (BaseAppOpenLandingActivity) holder.ref;
        activity.y();
    }

    /**
     * Posts an EventRunnable tagged 6 through the dispatcher's handler. When no handler is set,
     * the error is only logged.
     */
    public void onAudioSinkError(Exception e) {
        LogUtil.error("MediaCodecAudioRenderer", "Audio sink error", e);
        EventDispatcher dispatcher = ((AudioRenderer) this.owner).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new EventRunnable(dispatcher, e, 6));
        }
    }
}
