// Stand-in for the ShortPlay (PSSDK) SDK API (not served here): called members only.
package com.bytedance.sdk.shortplay.api;

/** One episode of a drama: its 1-based index and, once fetched, its ids and like state. */
public class EpisodeData {
    public int index;
    public long id;
    public String vid;
    public boolean isLiked;
    public long totalLikeCount;
    /** The resolutions the video engine serves this episode in (labels such as "720p"); read by the detail page. */
    java.util.List<String> resolutions;

    public EpisodeData(int index) {
        this.index = index;
    }
}
