package adtypes;

/**
 * Kinds of full-screen ads the play screen asks for.
 */
public enum AdType {
    Interstitial,
    Rewarded
}
