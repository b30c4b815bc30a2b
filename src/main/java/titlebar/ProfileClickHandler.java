package titlebar;

import android.view.View;

/** What a title bar button does when clicked. */
public interface ProfileClickHandler {
    void handleClick(View view);
}
