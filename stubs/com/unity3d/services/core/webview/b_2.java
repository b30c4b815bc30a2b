// Stand-in for an obfuscated callback class of the Unity Ads SDK (not served here), as the app uses it: called members only.
package com.unity3d.services.core.webview;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.metrics.Trace;
import com.welvelix.framework.ui.activity.MiscInfoActivity;

/**
 * A callback selected by kind: 19 shows the push token (or that there is none) on the misc info
 * screen; 27 stops the MAX init trace when the SDK reports it is initialized. c is the bridge
 * target a web view bridge carries. 29 reports the revenue of the MAX app-open ad the loader
 * showed, for the scene and impression of that show. 28 retries the native ad load of the adapter's
 * loader.
 */
public final class b_2 implements OnCompleteListener<Object>, AppLovinSdk.SdkInitializationListener,
        MaxAdRevenueListener, Runnable {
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
}
