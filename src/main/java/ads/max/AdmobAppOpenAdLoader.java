/*
 * Loads and shows one Admob next-gen app-open ad. load parses the unit id setting, adds content
 * URLs from LogCache to the request and hands the result to a SharedHelper. show attaches an
 * AdmobAppOpenAdCallback and displays the ad. Both go through isAdAvailable, which treats the
 * cached ad as usable for four hours after loadedAt.
 */
package ads.max;

import android.app.Activity;
import android.os.SystemClock;

import app.adapter.DelegateAdapter;
import app.ads4.LogCache;
import app.core7.SharedHelper;
import app.holder.ConnectionHolder;
import app.lifecycle.AppLogger2;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class AdmobAppOpenAdLoader implements AppOpenAdLoader {
	public static final AppLogger2 logger = new AppLogger2("AdmobAppOpenAdLoader");

	/**
	 * Set by AppOpenAdProvider just before it picks this loader for a show.
	 */
	public LayerBlock callback;

	public String adUnitId;

	public ok.a_2 appOpenAd;
	public long loadedAt;


	@Override
	public final void load(String str, DelegateAdapter delegateAdapter) {
		logger.debug("==> loadAd");
		if (isAdAvailable()) {
			logger.debug("Skip loading, already loaded");
			delegateAdapter.onAlreadyLoaded();
			return;
		}
		// The SDK must already be initialized; a load attempted earlier fails instead of waiting.
		if (!nextgen.AdmobNextGenSdk.isInitialized()) {
			logger.debug("MobileAds is not initialized yet, skip loading");
			delegateAdapter.onLoadFailed();
			return;
		}
		String[] strArr = null;
		// The setting is either one plain unit id or a JSON array of ids, e.g. ["a","b"] gives {a,
		// b}. A malformed array leaves strArr null and [] leaves it empty, and both cases end in
		// onLoadFailed.
		if (!str.contains("[")) {
			strArr = new String[] { str };
		} else {
			try {
				JSONArray jSONArray = new JSONArray(str);
				int length = jSONArray.length();
				String[] strArr2 = new String[length];
				for (int i = 0; i < length; i++) {
					strArr2[i] = jSONArray.getString(i);
				}
				strArr = strArr2;
			} catch (JSONException e) {
				logger.error(null, e);
			}
		}
		if (strArr == null || strArr.length == 0) {
			logger.debug("Unexpected AppOpenAdUnitId format, do not load, appOpenAdUnitId: ".concat(str));
			delegateAdapter.onLoadFailed();
			return;
		}
		// Only the first id builds this request; the whole array goes to SharedHelper together
		// with the adapter.
		String str2 = strArr[0];
		qk.j_2 adRequestInfoBuilder = new qk.j_2(str2);
		ArrayList renderAdInfoArrayList = LogCache.getInstance().snapshot();
		if (!renderAdInfoArrayList.isEmpty()) {
			// One cached URL is added on its own; two or more go in as a set, which also drops
			// duplicates.
			if (renderAdInfoArrayList.size() == 1) {
				adRequestInfoBuilder.b((String) renderAdInfoArrayList.get(0));
				logger.debug("Request ad and add content url: " + (String) renderAdInfoArrayList.get(0));
			} else {
				adRequestInfoBuilder.d(new HashSet(renderAdInfoArrayList));
				logger.debug("Request ad and add content url: " + Arrays.toString(renderAdInfoArrayList.toArray(new String[0])));
			}
		}
		// 广告请求的结果回调，也就是谷歌什么时候能把广告返回来的回调
		ok.a_2.a(adRequestInfoBuilder.e(), new SharedHelper(false, this, strArr, delegateAdapter));
	}

	@Override
	public final void show(Activity activity, String scene, String impressionId, ConnectionHolder connectionHolder) {
		logger.debug("==> showAd, activity: " + activity + ", scene: " + scene);
		if (!isAdAvailable()) {
			logger.error("AppOpen Ad is not ready, fail to show", null);
			connectionHolder.onShowFailed();
			return;
		}
		ok.a_2 appOpenAd = this.appOpenAd;
		if (appOpenAd == null) {
			logger.error("mAppOpenAd is null, should not be here", null);
			connectionHolder.onShowFailed();
			return;
		}
		String str = this.adUnitId;
		appOpenAd.setAdEventCallback(new AdmobAppOpenAdCallback(this, connectionHolder, str, appOpenAd));
		// 展示广告的方法
		appOpenAd.show(activity);
	}

	public final boolean isAdAvailable() {
		// 14,400,000 ms is four hours, measured on the elapsed-realtime clock so wall-clock
		// changes do not affect it.
		return this.appOpenAd != null && ((SystemClock.elapsedRealtime() - this.loadedAt) < 14400000);
	}
}
