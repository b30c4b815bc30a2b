package display;

import displayuse.DisplayConsumer;

/** Hands the display to a consumer. */
public interface DisplayRequester {
    void requestDisplay(DisplayConsumer consumer);
}
