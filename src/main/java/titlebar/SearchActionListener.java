package titlebar;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import app.core6.ComponentHolder;
import com.welvelix.common.ui.view.TitleBar;

/** The search field's "search" key hides the keyboard and takes the text as entered. */
public class SearchActionListener implements TextView.OnEditorActionListener {
    private final TitleBar titleBar;
    private final ComponentHolder searchModeBar;

    public SearchActionListener(TitleBar titleBar, ComponentHolder searchModeBar) {
        this.titleBar = titleBar;
        this.searchModeBar = searchModeBar;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != 3) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) titleBar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        v.clearFocus();
        return true;
    }
}
