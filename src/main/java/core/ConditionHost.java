package core;

/**
 * Holds the key filter conditions are checked against.
 */
public class ConditionHost {
    public Object keyFilter;
}
