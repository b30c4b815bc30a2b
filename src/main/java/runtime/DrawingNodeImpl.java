package runtime;

/** A drawing node holding the value it draws; a new value marks it for redrawing. */
public class DrawingNodeImpl implements DrawingNode {
    public Object value;
    public boolean invalidated;

    public void updateValue(Object value) {
        this.value = value;
        this.invalidated = true;
    }
}
