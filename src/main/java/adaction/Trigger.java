package adaction;

/** Something that fires once its input arrives. */
public interface Trigger {
    void fire();
}
