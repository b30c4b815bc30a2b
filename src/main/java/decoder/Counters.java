package decoder;

/** Counts of a decoder's work; writers and readers synchronize on the instance. */
public final class Counters {
}
