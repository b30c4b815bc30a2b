package nativefull;

import android.app.Activity;
import android.content.Intent;

import com.velvotra.director.bench.fullscreennative.ui.activity.NativeInterstitialActivity;

import db.SceneCache;

import java.util.UUID;

import app.lifecycle.AppLogger2;

/**
 * The full-screen native interstitial provider. It shows the loaded native ad full screen: the
 * callback is handed to NativeInterstitialActivity through SceneCache, under the id the intent
 * carries; the screen asks the ads manager for the ad and tells the callback how it went.
 */
public class NativeInterstitialProvider {
    public static final AppLogger2 LOG = new AppLogger2("NativeInterstitialProvider");

    public void show(Activity activity, String scene, Object callback) {
        String callbackId = UUID.randomUUID().toString();
        SceneCache.getInstance().save(callback, callbackId);
        LOG.debug("Show full-screen native interstitial, scene: " + scene);
        activity.startActivity(new Intent(activity, NativeInterstitialActivity.class)
                .putExtra("scene_id", scene).putExtra("data_repo_callback_id", callbackId));
    }
}
