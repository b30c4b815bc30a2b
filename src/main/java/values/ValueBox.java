package values;

// A box holding content.
public class ValueBox {
    public Object content;

    public ValueBox(Object content) {
        this.content = content;
    }
}
