package flow;

/** A flow that always has a current value. */
public interface ValueFlow extends ValueHolder {
}
