package selection;

/** Selects one item of a list and redraws it. */
public interface ItemSelector {
    void select(int index);

    void refresh();
}
