// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package qk;

import java.util.LinkedHashSet;
import java.util.Set;

/** Builds an ad request for one ad unit, with the content URLs it relates to. */
public final class j_2 {
    private final String adUnitId;
    private final Set<String> contentUrls = new LinkedHashSet<>();

    public j_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public j_2 b(String contentUrl) {
        contentUrls.add(contentUrl);
        return this;
    }

    public j_2 d(Set<String> urls) {
        contentUrls.addAll(urls);
        return this;
    }

    public AdRequest e() {
        return new AdRequest(adUnitId);
    }
}
