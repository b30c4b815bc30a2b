package output;

// Holds the outputs samples are dispatched to.
public class OutputHolder {
    public Object[] outputs;

    public OutputHolder(Object[] outputs) {
        this.outputs = outputs;
    }
}
