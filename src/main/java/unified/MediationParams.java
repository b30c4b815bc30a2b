package unified;

/** The mediation parameters (ad unit, price floor, ...) a network adapter loads with. */
public interface MediationParams {
    String getString(String key);

    double getDouble(String key, double fallback);
}
