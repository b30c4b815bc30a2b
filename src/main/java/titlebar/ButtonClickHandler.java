package titlebar;

import android.view.View;
import com.welvelix.common.ui.view.TitleBar;

/** Kind 0: the edit bar's close button leaves Edit mode. Kind 1: the search exit button leaves Search mode. */
public class ButtonClickHandler implements View.OnClickListener {
    private final TitleBar titleBar;
    private final int kind;

    public ButtonClickHandler(TitleBar titleBar, int kind) {
        this.titleBar = titleBar;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            TitleMode previous = titleBar.previousTitleMode;
            titleBar.setTitleMode(previous != null && previous != TitleMode.Search ? previous : TitleMode.View);
        } else {
            titleBar.setTitleMode(TitleMode.View);
        }
    }
}
