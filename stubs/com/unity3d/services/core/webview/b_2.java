// Stand-in for an obfuscated callback class of the Unity Ads SDK (not served here), as the app uses it: called members only.
package com.unity3d.services.core.webview;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.metrics.Trace;
import com.welvelix.framework.ui.activity.BaseLandingActivity;
import com.welvelix.framework.ui.activity.ChooseLanguageActivity;
import com.welvelix.framework.ui.activity.MiscInfoActivity;

import app.permission.PermissionResultListener;
import app.torvetor.item.ItemClickListener;

/**
 * A callback selected by kind: 19 shows the push token (or that there is none) on the misc info
 * screen; 27 stops the MAX init trace when the SDK reports it is initialized. c is the bridge
 * target a web view bridge carries. 29 reports the revenue of the MAX app-open ad the loader
 * showed, for the scene and impression of that show. 28 retries the native ad load of the adapter's
 * loader. 17 goes on with the landing screen once the notification permission prompt is answered;
 * 18 stores the language picked on the language screen (row 0 is "auto") and hands it on to the
 * language change task.
 */
public final class b_2 implements OnCompleteListener<Object>, AppLovinSdk.SdkInitializationListener,
        MaxAdRevenueListener, Runnable, PermissionResultListener, ItemClickListener {
    public final Object a;
    public final int b;
    public Object c;

    public b_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (b == 19) {
            MiscInfoActivity activity = (MiscInfoActivity) a;
            String value = task.isSuccessful() && task.getResult() != null ? String.valueOf(task.getResult()) : "Not available";
            activity.pushTokenItem.setValue(value);
        }
    }

    @Override
    public void onSdkInitialized(AppLovinSdk.Configuration configuration) {
        if (b == 27) {
            ((Trace) a).stop();
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        if (b == 29) {
            ads.max.MaxAppOpenAdLoader loader = (ads.max.MaxAppOpenAdLoader) a;
            ads.max.LayerBlock show = loader.callback;
            // 6 is the app-open ad type.
            ads.max.MaxAdRevenueReporter.getInstance().reportAdRevenue(loader.context, 6, ad,
                    show != null ? show.scene : null, show != null ? show.impressionId : null,
                    show != null ? (Bundle) show.extras : null);
        }
    }

    @Override
    public void run() {
        if (b == 28) {
            nativeads.NativeAdLoader loader =
                    (nativeads.NativeAdLoader) ((app.adapter.DelegateAdapter) a).delegate;
            Runnable reload = loader.reload;
            if (reload != null) {
                reload.run();
            }
        }
    }

    @Override
    public void onResult2(boolean granted) {
        if (b == 17) {
            ((BaseLandingActivity) a).nextAction();
        }
    }

    @Override
    public void onItemClick(int position, int tag) {
        if (b == 18) {
            ChooseLanguageActivity activity = (ChooseLanguageActivity) a;
            String languageId = position == 0 ? null : activity.getLanguageCodes()[position - 1];
            SharedPreferences prefs = activity.getSharedPreferences("framework_config", 0);
            if (prefs != null) {
                prefs.edit().putString("language", languageId).apply();
            }
            // The screen hears of the change, then the top screen is rebuilt in the new language.
            new app.dispatch3.MultiTaskRunnable(7, activity, languageId == null ? "" : languageId).run();
        }
    }
}
