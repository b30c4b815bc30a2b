/*
 * Keeps a pool of DynamicAds and records which NetworkAdUnit each one is reserved for, so a later
 * adapter load can find the ad by its unit. The ads list is guarded by adsLock and the unit map by
 * mapLock. reserveAd takes mapLock while holding adsLock, so any code that needs both locks must
 * take them in that order. The logger tag combines the given name with "AdManager". GamAdsManager
 * keeps one instance per tag and shares it.
 */
package ads.gam.dynamic;

import adkit.TaggedLogger;

import app.core.LogFormatter;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import sdk.SdkLogs;

public final class AdManager {
    /**
     * Candidate ads in insertion order; reserveAd scans the list from the front.
     */
    public final ArrayList ads;
    public final Object adsLock;
    /**
     * Maps a NetworkAdUnit to its reserved DynamicAd. Because this is a WeakHashMap, an entry
     * disappears once its unit key is no longer strongly reachable elsewhere.
     */
    public final WeakHashMap adUnitMap;
    public final Object mapLock;
    public final TaggedLogger logger;

    public AdManager(String str) {
        this.logger = new TaggedLogger(LogFormatter.format(str, "AdManager"));
        this.ads = new ArrayList();
        Object obj = new Object();
        this.adsLock = obj;
        this.adUnitMap = new WeakHashMap();
        this.mapLock = new Object();
    }

    /**
     * Counts unit-map entries (reservations) whose ad has the given format, not entries in the
     * pool list.
     */
    public final int countLoaded(AdsFormat adsFormat) {
        int i = 0;
        synchronized (this.mapLock) {
            Iterator it = this.adUnitMap.values().iterator();
            while (it.hasNext()) {
                if (((DynamicAd) it.next()).format == adsFormat) {
                    i++;
                }
            }
        }
        return i;
    }

    /**
     * Counts pooled ads of the format, whether or not they are reserved.
     */
    public final int countReserved(AdsFormat adsFormat) {
        int i = 0;
        synchronized (this.adsLock) {
            Iterator it = this.ads.iterator();
            while (it.hasNext()) {
                if (((DynamicAd) it.next()).format == adsFormat) {
                    i++;
                }
            }
        }
        return i;
    }

    public final DynamicAd getAdByUnit(NetworkAdUnit networkAdUnit) {
        DynamicAd dynamicAd;
        synchronized (this.mapLock) {
            dynamicAd = (DynamicAd) this.adUnitMap.get(networkAdUnit);
        }
        return dynamicAd;
    }

    /**
     * Returns the first pooled ad of the format that no unit has reserved yet and maps the unit to
     * it, or null when none is free. Example: with a pool of A banner, B interstitial and C
     * interstitial, where B is already mapped, an interstitial request returns C.
     */
    public final DynamicAd reserveAd(NetworkAdUnit networkAdUnit, AdsFormat adsFormat) {
        Iterator it;
        synchronized (this.adsLock) {
            synchronized (this.adsLock) {
                it = this.ads.iterator();
            }
            DynamicAd dynamicAd = null;
            while (true) {
                if (it.hasNext()) {
                    DynamicAd dynamicAd2 = (DynamicAd) it.next();
                    if (dynamicAd2.format == adsFormat && !containsAd(dynamicAd2)) {
                        dynamicAd = dynamicAd2;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (dynamicAd != null) {
                synchronized (this.mapLock) {
                    // Logs before storing. If the unit was already mapped to another ad, put
                    // replaces that reservation.
                    SdkLogs.post(this.logger, new AdUnitMessageSupplier(this, networkAdUnit, dynamicAd, 0));
                    this.adUnitMap.put(networkAdUnit, dynamicAd);
                }
                return dynamicAd;
            }
            return null;
        }
    }

    /**
     * Collects the matching keys first and releases them afterwards, because removing entries
     * while iterating the entry set would throw ConcurrentModificationException. releaseAd takes
     * mapLock again, which Java monitors allow for the same thread.
     */
    public final void removeAdUnits(DynamicAd dynamicAd) {
        synchronized (this.mapLock) {
            ArrayList arrayList = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) this.adUnitMap.entrySet()) {
                if (((DynamicAd) entry.getValue()).equals(dynamicAd)) {
                    arrayList.add((NetworkAdUnit) entry.getKey());
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                releaseAd((NetworkAdUnit) it.next());
            }
        }
    }

    public final void releaseAd(NetworkAdUnit networkAdUnit) {
        synchronized (this.mapLock) {
            DynamicAd dynamicAd = (DynamicAd) this.adUnitMap.remove(networkAdUnit);
            // Logs only when the unit actually had a reservation, so releasing an unknown unit
            // makes no log entry.
            if (dynamicAd != null) {
                SdkLogs.post(this.logger, new AdUnitMessageSupplier(this, networkAdUnit, dynamicAd, 1));
            }
        }
    }

    /**
     * Scans all map values linearly, comparing with equals.
     */
    public final boolean containsAd(DynamicAd dynamicAd) {
        boolean containsValue;
        synchronized (this.mapLock) {
            containsValue = this.adUnitMap.containsValue(dynamicAd);
        }
        return containsValue;
    }
}
