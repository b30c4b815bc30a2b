package app.render;

/** A placeable whose measure result places its children. */
public interface DelegatePlaceable {
    MeasureResult measureResult();

    interface MeasureResult {
        void placeChildren();
    }
}
