package accessibility;

import android.view.View;

/** An action performed on a view, reporting whether it was handled. */
public interface ViewCommand {
    boolean perform(View view);
}
