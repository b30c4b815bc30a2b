package androidx.fragment.app;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import ads.max.MaxAdRevenueReporter;
import ads.max.MaxNativeAdPresenter;

/**
 * Reports the revenue of one shown MAX ad, for the scene and impression of that show. Kind 6 is an
 * interstitial shown over an activity (a: the activity, b: the scene, c: the impression id, d: the
 * revenue extra); kind 7 a native ad (a: the presenter, b: its container, c: the scene, d: the ad
 * id, which is also its impression id).
 */
public final class e_2 implements MaxAdRevenueListener {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public e_2(int kind, Object a, Object b, Object c, Object d) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        if (kind == 6) {
            // 1 is the interstitial ad type.
            BaseBundle extra = (BaseBundle) d;
            MaxAdRevenueReporter.getInstance().reportAdRevenue((Activity) a, 1, ad, (String) b, (String) c,
                    extra instanceof Bundle ? (Bundle) extra : null);
        } else {
            MaxNativeAdPresenter presenter = (MaxNativeAdPresenter) a;
            // 5 is the primary native ad type and 4 the other.
            MaxAdRevenueReporter.getInstance().reportAdRevenue(((ViewGroup) b).getContext(),
                    presenter.isPrimary ? 5 : 4, ad, (String) c, (String) d, null);
        }
    }
}
