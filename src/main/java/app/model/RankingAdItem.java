package app.model;

/**
 * A ranking row that holds an ad instead of a drama.
 */
public final class RankingAdItem extends RankingItem {
    public RankingAdItem() {
        super(null);
    }
}
