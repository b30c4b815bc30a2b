/*
 * Copies what callers need about one bid out of the OpenRTB seatbid, bid and ad messages into
 * final fields at construction, without keeping the messages themselves. It merges the bid
 * extension's custom parameters and the header-bidding ad's client parameters into their own maps.
 * It also works out the creative format from the ad's content.
 */
package io.bidmachine;

import android.text.TextUtils;

import com.explorestack.protobuf.adcom.Ad;
import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;

import models.BidDetails;

import java.util.HashMap;
import java.util.Map;

public final class c2_2 implements BidDetails {

    public final String g;
    public final String e;
    public final String a;
    public final String f;
    public final String d;
    public final CreativeFormat i;
    public final String b;
    public final double c;
    public final HashMap j;
    public final HashMap h;

    public c2_2(AdsType adsType,
            Response.Seatbid seatbid,
            Response.Seatbid.Bid bid,
            Ad ad,
            NetworkAdapter adapter,
            AdExtension bidExtension) {
        this.a = bid.getId();
        this.b = seatbid.getSeat();
        this.c = bid.getPrice();
        this.d = bid.getDeal();
        this.e = ad.getId();
        this.f = bid.getCid();
        if (ad.getAdomainCount() > 0) {
            String[] domains = ad.getAdomainList().toArray(new String[0]);
        }
        HashMap customParams = new HashMap();
        if (bidExtension != null) {
            // A failure while reading the custom parameters is swallowed, and the map is kept as
            // it was.
            try {
                customParams.putAll(bidExtension.getCustomParamsMap());
            } catch (Exception ignored) {

            }
        }

        this.j = customParams;

        this.g = adapter.getKey();
        HeaderBiddingAd hbAd = adsType.obtainHeaderBiddingAd(ad);
        HashMap<String, String> clientParams = new HashMap<>();
        if (hbAd != null) {

            Map<String, String> clientParamsMap = hbAd.getClientParamsMap();
            if (clientParamsMap != null) {
                clientParams.putAll(clientParamsMap);
            }
        }
        this.h = clientParams;

        CreativeFormat format = null;
        // Display takes precedence over video. A display ad with a banner or non-empty markup is
        // Banner, and one with only native content is Native. Video counts only when there is no
        // display, and anything else leaves the format null.
        if (ad.hasDisplay()) {
            Ad.Display display = ad.getDisplay();
            if (display.hasBanner() || !TextUtils.isEmpty(display.getAdm())) {
                format = CreativeFormat.Banner;
            } else if (display.hasNative()) {
                format = CreativeFormat.Native;
            }
        } else if (ad.hasVideo()) {
            format = CreativeFormat.Video;
        }
        this.i = format;
    }

    @Override
    public final String toString() {
        // Only the bid id, seat, price, creative id and cid are printed. The maps, deal, adapter
        // key and format are left out.
        return "id=" + a + ", demandSource=" + b + ", price=" + c + ", creativeId=" + e + ", cid=" + f;
    }
}
