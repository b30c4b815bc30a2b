package app.model;

/**
 * A ranking row with the drama's view count.
 */
public final class RankingItemWithViews extends RankingItem {
    public final DramaItem item;
    public final int views;
    public final int viewCount;

    public RankingItemWithViews(DramaItem item, int views) {
        super(item);
        this.item = item;
        this.views = views;
        this.viewCount = views;
    }
}
