package flow;

/** A value flow that can only be read. */
public interface ReadOnlyValueFlow extends ValueFlow {
}
