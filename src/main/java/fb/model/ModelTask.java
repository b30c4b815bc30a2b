package fb.model;

// On-device prediction tasks.
public enum ModelTask {
    MTML_INTEGRITY_DETECT,
    MTML_APP_EVENT_PREDICTION
}
