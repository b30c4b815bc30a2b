package app.location;

/** Supplies the device's last known location, or null when none is known. */
public interface LocationSource {
    Object invoke();
}
