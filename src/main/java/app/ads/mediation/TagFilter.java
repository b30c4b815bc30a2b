package app.ads.mediation;

import android.text.TextUtils;

import l10.LoadCallback;
import l10.MediationParams;
import vw.LoadMode;

/**
 * The mediation parameters of an MRAID ad, read once: its markup (creativeAdm), its load mode and
 * whether viewability measurement is on.
 */
public final class TagFilter {
    public final String creativeAdm;
    public final LoadMode loadMode;
    public final boolean omEnabled;

    public TagFilter(MediationParams params) {
        this.creativeAdm = params.getString("creativeAdm");
        this.loadMode = params.getBool("fullLoad") ? LoadMode.FullLoad : LoadMode.PartialLoad;
        this.omEnabled = params.getBool("omEnabled");
    }

    /** An ad can load only with markup; without it the load stops. */
    public boolean isValid(LoadCallback callback) {
        return !TextUtils.isEmpty(creativeAdm);
    }
}
