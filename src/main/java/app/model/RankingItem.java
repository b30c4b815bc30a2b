package app.model;

/**
 * One row of a ranking list.
 */
public class RankingItem {
    public final DramaItem drama;

    public RankingItem(DramaItem drama) {
        this.drama = drama;
    }
}
