package wz;

/**
 * A settings popup that can be closed.
 */
public interface SpeedSettingsPopup {
    void close();
}
