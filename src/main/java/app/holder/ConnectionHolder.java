package app.holder;

import android.graphics.Bitmap;

import app.ads.listener.AppOpenAdCallback;

/**
 * Two uses share this holder. Built with (kind, flag) it carries the texts of a drama notification.
 * Built with (owner, scene, callback, impressionId, extra, kind) it is the show listener of one
 * app-open show and forwards each show event to the app's callback.
 */
public final class ConnectionHolder {
    public final int kind;
    public final boolean flag;
    public final Object owner;
    public final String scene;
    public final Object callback;
    public final String impressionId;
    public final Object extras;

    public Object dramaId;
    public Object title;
    public Object content;
    public Object buttonText;
    public Bitmap cover;

    public ConnectionHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.owner = null;
        this.scene = null;
        this.callback = null;
        this.impressionId = null;
        this.extras = null;
    }

    public ConnectionHolder(Object owner, String scene, Object callback, String impressionId, Object extra, int kind) {
        this.kind = kind;
        this.flag = false;
        this.owner = owner;
        this.scene = scene;
        this.callback = callback;
        this.impressionId = impressionId;
        this.extras = extra;
    }

    public void onShown() {
        if (callback instanceof AppOpenAdCallback) {
            ((AppOpenAdCallback) callback).onAdShowed();
        }
    }

    public void onShowFailed() {
        if (callback instanceof AppOpenAdCallback) {
            ((AppOpenAdCallback) callback).onAdFailedToShow();
        }
    }

    public void notifyAdClosed() {
        if (callback instanceof AppOpenAdCallback) {
            ((AppOpenAdCallback) callback).onAdDismissed();
        }
    }

    /** The app-open callback takes no click; a click changes nothing in the show flow. */
    public void notifyAdClicked() {
    }
}
