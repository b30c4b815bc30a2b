package app.async;

import app.media.MediaValue;

/**
 * An action run later with the value it is given.
 */
public interface AsyncAction {
    void invoke(MediaValue value);
}
