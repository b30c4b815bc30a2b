package titlebar;

import android.view.View;
import android.widget.Toast;
import com.welvelix.common.ui.view.TitleBar;

/** A long press on a title button shows its label. */
public class LongClickHandler implements View.OnLongClickListener {
    private final TitleBar titleBar;
    private final String label;

    public LongClickHandler(TitleBar titleBar, String label) {
        this.titleBar = titleBar;
        this.label = label;
    }

    @Override
    public boolean onLongClick(View v) {
        Toast.makeText(titleBar.getContext(), label, Toast.LENGTH_SHORT).show();
        return true;
    }
}
