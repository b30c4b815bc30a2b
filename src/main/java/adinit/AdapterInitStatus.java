package adinit;

/**
 * Initialization status of one mediation adapter.
 */
public interface AdapterInitStatus {
    Object getInitializationState();

    int getLatency();

    String getDescription();
}
