package layers;

/** Counts of one delivered block: its primary and secondary items. */
public class LayerBlock {
    public final int primaryCount;
    public final int secondaryCount;

    public LayerBlock(int primaryCount, int secondaryCount) {
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
    }
}
