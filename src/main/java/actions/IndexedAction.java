package actions;

// An action tagged with the index of the work it stands for.
public final class IndexedAction {
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }
}
