package houseads;

/** Which house ads a caller may be given. */
public enum HouseAdPolicy {
    POLICY_VELVOTRA_NO_ADS
}
