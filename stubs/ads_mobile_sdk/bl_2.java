// Stand-in for a Google Mobile Ads (next-gen) SDK internal (not served here): called members only.
package ads_mobile_sdk;

import android.view.ViewGroup;

/** A loaded banner ad and the view group that shows it. */
public final class bl_2 {
    public final Object ad;
    public final ViewGroup view;

    public bl_2(Object ad, ViewGroup view) {
        this.ad = ad;
        this.view = view;
    }
}
