// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media.ads.network.inmobiJson.model;

// An image asset of a native ad.
public class Image {
    public final String url;

    public Image(String url) {
        this.url = url;
    }
}
