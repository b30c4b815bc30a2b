package m10;

/**
 * A value that is known by a string key, as the keyed enums of the ad media settings give it.
 */
public interface e_2 {
    String getKey();
}
