package player;

/**
 * A media source and the collector of its load events.
 */
public class SourceHolder {
    public Object collector;
}
