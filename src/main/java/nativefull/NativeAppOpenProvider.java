package nativefull;

import android.app.Activity;
import android.content.Intent;

import com.velvotra.director.bench.fullscreennative.ui.activity.NativeAppOpenActivity;

import db.SceneCache;

import java.util.UUID;

import app.lifecycle.AppLogger2;

/**
 * The full-screen native app-open provider. It shows the loaded native ad full screen: the
 * callback is handed to NativeAppOpenActivity through SceneCache, under the id the intent
 * carries; the screen asks the ads manager for the ad and tells the callback how it went.
 */
public class NativeAppOpenProvider {
    public static final AppLogger2 LOG = new AppLogger2("NativeAppOpenProvider");

    public void show(Activity activity, String scene, Object callback) {
        String callbackId = UUID.randomUUID().toString();
        SceneCache.getInstance().save(callback, callbackId);
        LOG.debug("Show full-screen native app open, scene: " + scene);
        activity.startActivity(new Intent(activity, NativeAppOpenActivity.class)
                .putExtra("scene_id", scene).putExtra("data_repo_callback_id", callbackId));
    }
}
