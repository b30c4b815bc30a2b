package placement;

/** Posts a placement notice; kind 0 tells that the placeholder loaded. */
public class PlacementTask implements Runnable {
    private final AdPlacement placement;
    private final int kind;

    public PlacementTask(AdPlacement placement, int kind) {
        this.placement = placement;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            placement.notifyPlaceholderLoaded();
        }
    }
}
