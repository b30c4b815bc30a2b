// Stand-in for the on-device model runner of the Facebook SDK (not served here): called members only.
package fb.model;

// On-device prediction tasks.
public enum ModelTask {
    MTML_INTEGRITY_DETECT,
    MTML_APP_EVENT_PREDICTION
}
