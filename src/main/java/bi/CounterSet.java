package bi;

/** Counters a renderer updates under this object's lock; readers synchronize on it first. */
public class CounterSet {
}
