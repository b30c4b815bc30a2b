package z9;

/** A block of layers that is redrawn on refresh. */
public interface LayerBlock {
    void refresh();
}
