// Stand-in for the BidMachine SDK (not served here): called members only.
package l10;

/** Mediation parameters of a network ad (markup, load mode, measurement flags). */
public interface MediationParams {
    String getString(String key);

    boolean getBool(String key);
}
