package wrappers;

/**
 * Holds an ad object.
 */
public class AdHolder {
    public Object ad;
}
