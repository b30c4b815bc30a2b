package adaction;

/** Something that can be fired once its input has arrived. */
public interface Trigger {
    void fire();
}
