/*
 * Reacts to connectivity broadcasts by logging the network state. When a network is connected or
 * connecting, it re-reads the mediation settings and replaces the ad unit ids held by AdsManager
 * if they changed. The refresh is skipped unless mediation was initialised earlier and the current
 * config names the same mediation as that first one.
 */
package com.velvotra.director;

import ads.director.AdUnitIdsConfig;
import R2.AdsManager;

import U2.MediationConfig;
import U2.MediationHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import sa.AppConstants;

public class AdsNetworkChangeReceiver extends BroadcastReceiver {
    public static final AppConstants LOG = new AppConstants("AdsNetworkChangeReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action, or an intent without an action, is only logged.
        if (action == null || !action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            LOG.error("Unknown action: " + action, null);
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo netInfo = null;
        if (cm != null) {
            try {
                netInfo = cm.getActiveNetworkInfo();
            } catch (SecurityException e) {
                LOG.error(null, e);
            }
        }
        if (netInfo == null) {
            LOG.info("ActiveNetwork info is null, Network Is Not Available");
        } else if (netInfo.isConnectedOrConnecting()) {
            LOG.info("Network Available");
            if (MediationHelper.sInitMediation == null) {
                MediationHelper.LOG.error("refreshAdUnitIds, sInitMediation is null, cancel refresh", null);
            } else {
                MediationConfig mediationConfig = MediationHelper.getMediationConfig(context);
                // Switching mediation at runtime is refused; only the ad unit ids within the same
                // mediation get refreshed.
                if (!MediationHelper.sInitMediation.equals(mediationConfig.mediation)) {
                    MediationHelper.LOG.error("refreshAdUnitIds, mediation not equals with the init one, cancel refresh. InitMediation: "
                            + MediationHelper.sInitMediation + ", To be changed mediation:" + mediationConfig.mediation, null);
                } else {
                    AdUnitIdsConfig adUnitIdsConfig = MediationHelper.createAdUnitIdsConfig(mediationConfig);
                    // An equal config is not pushed again, so repeated broadcasts for the same
                    // network leave AdsManager's config untouched.
                    if (adUnitIdsConfig.equals(AdsManager.getInstance().adUnitIdsConfig)) {
                        MediationHelper.LOG.info("refreshAdUnitIds, new ads config equals with the old one, no need to refresh");
                    } else {
                        MediationHelper.LOG.info("refreshAdUnitIds, adsUnitIdsConfig:" + mediationConfig);
                        AdsManager.getInstance().setAdUnitIdsConfig(adUnitIdsConfig);
                    }
                }
            }
        } else {
            LOG.info("Network Is Not Connected");
        }
    }
}
