package displayuse;

import android.view.Display;

/** Gets a display. */
public interface DisplayConsumer {
    void accept(Display display);
}
