package app.model;

/**
 * A top-rated ranking row: the drama with its finish rate (shown without a view count).
 */
public final class RankingAdItem extends RankingItem {
    public final double finishRate;

    public RankingAdItem(DramaItem drama, double finishRate) {
        super(drama);
        this.finishRate = finishRate;
    }
}
