package billing;

/**
 * Posted when the stored licence changed.
 */
public final class LicenseChangedEvent {
}
