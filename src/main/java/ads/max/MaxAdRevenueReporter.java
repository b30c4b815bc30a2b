/*
 * Turns ad revenue events into AdRevenueData records and hands each record to every listener
 * registered with AdsEventDispatcher. reportAdRevenue handles Max impressions and skips
 * Admob-served ones whose placement is in admobPlacements. reportAdmobAdRevenue handles Admob paid
 * events, mapping the adapter class to a network name and converting micro-units. Both take the
 * country code from the AppLovin configuration, fall back to the device locale, and merge a
 * caller-supplied extra bundle. A single shared instance comes from getInstance.
 */
package ads.max;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import app.ads.type.AdTypes;
import app.ads4.AdsEventDispatcher;
import app.ads4.AdsListener;
import app.lifecycle.AppLogger2;
import app.revenue.AdRevenueData;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;

import qk.b0_2;
import qk.j0_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public final class MaxAdRevenueReporter {
	public static final AppLogger2 logger = new AppLogger2("MaxAdRevenueReporter");

	/**
	 * volatile makes the fully built instance visible to threads that skip the lock in
	 * getInstance.
	 */
	public static volatile MaxAdRevenueReporter instance;

	// 单例模式 + 双重检查锁定
	public static MaxAdRevenueReporter getInstance() {
		if (instance == null) {
			synchronized (MaxAdRevenueReporter.class) {
				if (instance == null) {
					instance = new MaxAdRevenueReporter();
				}
			}
		}
		return instance;
	}

	/**
	 * Admob placements whose Max revenue is left to the Admob path; reportAdRevenue only reads
	 * this set.
	 */
	public final HashSet<String> admobPlacements = new HashSet<>();

	/**
	 * Maps a network name to a short source key. For example, "AppLovin_Network" becomes
	 * "applovin_network", then "applovin", then "applovin_sdk". Unknown names come back
	 * lower-cased without "_network", and null gives null.
	 */
	public static String normalizeNetworkName(String networkName) {
		if (null == networkName) {
			return null;
		}
		// 把土耳其语的无点 i 换成普通的 i
		networkName = networkName.toLowerCase().replaceAll("\u0131", "i");
		if (networkName.endsWith("_network")) {
			// replace removes every occurrence of "_network", not only the suffix.
			networkName = networkName.replace("_network", "");
		}
		// Order matters: a name that contains both "admob" and "unity" maps to admob_native.
		if (networkName.contains("admob")) {
			return "admob_native";
		} else if (networkName.contains("applovin")) {
			return "applovin_sdk";
		} else if (networkName.contains("unity")) {
			return "unity";
		} else {
			return networkName;
		}
	}


	public final void reportAdRevenue(Context context, int adType, MaxAd ad, String scene, String impressionId, Bundle extraBundle) {
		String desc = "==> reportAdRevenue, adType: " + AdTypes.nameOf(adType) + ", adUnitId: " + ad.getAdUnitId() + ", networkName: " + ad.getNetworkName() + ", networkPlacement: " + ad.getNetworkPlacement();
		logger.debug(desc);

		String normalizedNetworkName = normalizeNetworkName(ad.getNetworkName());
		// Both checks must hold, so an Admob-served ad with an unlisted placement is still
		// reported here.
		if (normalizedNetworkName != null && normalizedNetworkName.toLowerCase(Locale.US).contains("admob") && admobPlacements.contains(ad.getNetworkPlacement())) {
			logger.debug("Max Mediation with Admob waterfall, let Admob Pingback reports ad revenue");
			return;
		}

		logger.info("Max ad revenue reports");

		Bundle maxBundle = new Bundle();
		maxBundle.putString("max_network_name", ad.getNetworkName());
		maxBundle.putString("max_format", ad.getFormat().toString());
		maxBundle.putString("max_network_placement", ad.getNetworkPlacement());
		// The extras are merged last, so a key such as max_format in extraBundle overrides the
		// value set above.
		if (extraBundle != null) {
			maxBundle.putAll(extraBundle);
		}

		AdRevenueData adRevenue = new AdRevenueData();
		adRevenue.extras = new Bundle();


		adRevenue.adPlatform = "max";
		adRevenue.eventName = "applovin_max_ilrd";
		adRevenue.impressionId = impressionId;

		// The AppLovin configuration's country wins; an empty one falls back to the device
		// locale's country, and both are upper-cased.
		String countryCode = AppLovinSdk.getInstance(context).getConfiguration().getCountryCode();
		if(!TextUtils.isEmpty(countryCode)){
			adRevenue.countryCode = countryCode.toUpperCase();
		}else {
			adRevenue.countryCode = Locale.getDefault().getCountry().toUpperCase();
		}

		// 广告来源
		adRevenue.adSource = normalizedNetworkName == null ? "Unknown" : normalizedNetworkName;

		adRevenue.adUnitId = ad.getAdUnitId();
		adRevenue.networkPlacement = ad.getNetworkPlacement();


		adRevenue.adFormat = AdTypes.formatOf(adType);
		adRevenue.currency = "USD"; // 货币类型

		// Taken as Max gives it, without the micro-unit conversion used on the Admob path.
		adRevenue.revenue = ad.getRevenue(); // 面额

		adRevenue.revenuePrecision = ad.getRevenuePrecision();

		// 发生的场景
		adRevenue.scene = scene;

		adRevenue.extras.putAll(maxBundle);
		// With an empty listener list the record is built and then dropped.
		ArrayList<AdsListener> adsListeners = AdsEventDispatcher.instance.listeners;
		if (!adsListeners.isEmpty()) {
			for (AdsListener adsListener : adsListeners) {
				adsListener.onAdRevenue(adRevenue);
			}
		}
	}

	public final void reportAdmobAdRevenue(Context context, int adType, String maxAdUnitId, String admobAdUnitId, qk.m_2 revenue, String revenuePrecision, String scene, String impressionId, j0_2 adValue, Bundle extraBundle) {
		logger.debug("==> reportAdmobAdRevenue, adType: " + AdTypes.nameOf(adType) + ", maxUnitId: " + maxAdUnitId + ", admobUnitId: " + admobAdUnitId + ", revenue: " + revenue.b_4 + ", revenuePrecision: " + revenuePrecision + ", scene: " + scene);
		logger.info("Admob Pingback reports");

		String adNetworkName = null;

		// 广告来源
		if (adValue != null) {
			String adSourceNetworkClass = adValue.b();
			if (adSourceNetworkClass != null) {
				// Only the exact Admob adapter class maps to admob_native; the other networks
				// match by package prefix.
				if ("com.google.ads.mediation.admob.AdMobAdapter".equals(adSourceNetworkClass)) {
					adNetworkName = "admob_native";
				} else if (adSourceNetworkClass.startsWith("com.google.ads.mediation.facebook")) {
					adNetworkName = "facebook";
				} else if (adSourceNetworkClass.startsWith("com.google.ads.mediation.applovin")) {
					adNetworkName = "applovin_sdk";
				} else if (adSourceNetworkClass.startsWith("com.google.ads.mediation.fyber")) {
					adNetworkName = "fyber";
				} else if (adSourceNetworkClass.startsWith("com.google.ads.mediation.ironsource")) {
					adNetworkName = "ironsource";
				} else if (adSourceNetworkClass.startsWith("com.google.ads.mediation.inmobi")) {
					adNetworkName = "inmobi";
				} else if (adSourceNetworkClass.startsWith("com.google.ads.mediation.tapjoy")) {
					adNetworkName = "tapjoy";
				} else if (adSourceNetworkClass.startsWith("com.google.ads.mediation.unity")) {
					adNetworkName = "unity";
				} else if (adSourceNetworkClass.startsWith("com.google.ads.mediation.vungle")) {
					adNetworkName = "vungle";
				} else if (adSourceNetworkClass.startsWith("com.google.ads.mediation.pangle")) {
					adNetworkName = "pangle";
				} else if (adSourceNetworkClass.startsWith("com.google.ads.mediation.thgoogleadmanager")) {
					adNetworkName = "google_ad_manager";
				} else if (adSourceNetworkClass.startsWith("com.google.ads.mediation.") && adSourceNetworkClass.length() > 25) {
					String remaining = adSourceNetworkClass.substring(25);
					String[] parts = remaining.split("\\.");
					if (parts.length > 0) {
						adNetworkName = parts[0];
					} else {
						adNetworkName = adSourceNetworkClass;
					}
				} else {
					adNetworkName = adSourceNetworkClass;
				}
			}
		}

		new Bundle();

		// 广告数据
		Bundle adDetail = new Bundle();

		// Ad source and mediation-group details are added only when adValue is given, and the
		// source part also needs adSourceInfo.
		if (adValue != null) {
			qk.l_2 adSourceInfo = adValue.c();
			if (adSourceInfo != null) {
				adDetail.putString("admob_ad_source_name", adSourceInfo.h());
				adDetail.putString("admob_ad_source_id", adSourceInfo.d());
				adDetail.putString("admob_ad_source_instance_name", adSourceInfo.f());
				adDetail.putString("admob_ad_source_instance_id", adSourceInfo.e());
			}

			BaseBundle mediationInfo = adValue.d();
			adDetail.putString("admob_mediation_group_name", mediationInfo.getString("mediation_group_name"));
			adDetail.putString("admob_mediation_ab_test_name", mediationInfo.getString("mediation_ab_test_name"));
			adDetail.putString("admob_mediation_ab_test_variant", mediationInfo.getString("mediation_ab_test_variant"));
		}

		// 精度类型：只有序号 1、2、3 原样保留，其余记为 0
		int precisionType;
		b0_2 precision = revenue.a;
		if (precision != null) {
			int ordinal = precision.ordinal();
			if (ordinal == 1) {
				precisionType = 1;
			} else if (ordinal == 2) {
				precisionType = 2;
			} else if (ordinal == 3) {
				precisionType = 3;
			} else {
				precisionType = 0;
			}
		} else {
			precisionType = 0;
		}
		adDetail.putInt("admob_precision_type", precisionType);

		// extraBundle is merged after the Admob fields, so its keys override them.
		if (extraBundle != null) {
			adDetail.putAll(extraBundle);
		}

		AdRevenueData adRevenue = new AdRevenueData();
		adRevenue.extras = new Bundle();


		// 准备数据
		// 平台
		adRevenue.adPlatform = "admob";
		// 事件名字
		adRevenue.eventName = "admob_pingback";
		// 本次展示的标识符
		adRevenue.impressionId = impressionId;
		String countryCode = AppLovinSdk.getInstance(context).getConfiguration().getCountryCode();
		if(!TextUtils.isEmpty(countryCode)){
			adRevenue.countryCode = countryCode.toUpperCase();
		}else {
			adRevenue.countryCode = Locale.getDefault().getCountry().toUpperCase();
		}
		// 广告来源
		adRevenue.adSource = adNetworkName == null ? "Unknown" : adNetworkName;
		// 广告标识符 MaxAdUnitId
		adRevenue.adUnitId = maxAdUnitId;
		// 广告标识符 AdmobAdUnitId
		adRevenue.networkPlacement = admobAdUnitId;

		adRevenue.adFormat = AdTypes.formatOf(adType);
		// 货币类型
		adRevenue.currency = "USD";
		// 这个是收益的价格（微单位换算）
		adRevenue.revenue = (revenue.b_4 * 1.0 / 1_000_000);
		adRevenue.revenuePrecision = revenuePrecision;
		// Unlike reportAdRevenue, this path records an empty scene as "Unknown".
		adRevenue.scene = TextUtils.isEmpty(scene) ? "Unknown" : scene;

		adRevenue.extras.putAll(adDetail);

		// 分发给所有监听者
		ArrayList<AdsListener> adsListeners = AdsEventDispatcher.instance.listeners;
		if (!adsListeners.isEmpty()) {
			for (AdsListener adsListener : adsListeners) {
				adsListener.onAdRevenue(adRevenue);
			}
		}
	}

}
