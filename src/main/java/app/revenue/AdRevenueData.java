package app.revenue;

import android.os.Bundle;

/**
 * One ad revenue event. The reporters fill the fields they know (platform, source, unit, placement,
 * format, revenue, precision, currency, country, scene, impression id and extras); the track
 * handlers read theirs.
 */
public class AdRevenueData {
    public String eventName;
    public String adPlatform;
    public String mediation;
    public String source;
    public String adSource;
    public String adNetwork;
    public String networkName;
    public String network;
    public String adUnitId;
    public String adUnitName;
    public String placement;
    public String networkPlacement;
    public String adFormat;
    public int adType;
    public double revenue;
    public String revenuePrecision;
    public String currency;
    public String countryCode;
    public String scene;
    public String impressionId;
    public Bundle extras;
    public Bundle extra;
}
