// Stand-in for the ShortPlay (PSSDK) SDK API (not served here): called members only.
package com.bytedance.sdk.shortplay.api;

import java.util.List;

/** A drama of the catalogue, as the feed and detail requests return it. */
public class ShortPlay {
    public long id;
    public String title;
    public String desc;
    public String coverImage;
    /** Number of episodes. */
    public int total;
    /** 0: ongoing, 1: finished. */
    public int progressState;
    public String language;
    public String originalLanguage;
    public String voiceLanguage;
    public boolean isCollected;
    public long totalCollectCount;
    public List<IxdaTraCategory> categories;
    public List<EpisodeData> episodes;

    /** A category a drama belongs to. */
    public static class IxdaTraCategory {
        public long id;
        public String name;

        public IxdaTraCategory(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
