package titlebar;

import android.view.View;
import com.welvelix.common.ui.view.TitleBar;
import one.drama.shorts.R;

/** Sets up a title bar's title, back button and mode; apply() shows the result. */
public class TitleBarConfigure {
    public final TitleBar titleBar;
    /** The same title bar, under the name some screens read it by. */
    /** The same title bar, whose settings (elevation, colours) callers change before apply(). */
    public final TitleBar config;

    public TitleBarConfigure(TitleBar titleBar) {
        this.titleBar = titleBar;
        this.config = titleBar;
    }

    public TitleBarConfigure setTitle(CharSequence title) {
        titleBar.viewModeBar.titleString = title;
        return this;
    }

    /** The title from a string resource. */
    public TitleBarConfigure setTitleRes(int titleRes) {
        return setTitle(titleBar.getContext().getString(titleRes));
    }

    /** Shows the back arrow as the left button, doing listener's work on click. */
    public TitleBarConfigure setLeftClickListener(View.OnClickListener listener) {
        titleBar.leftButtonInfo = new LeftButtonInfo(
                new androidx.media3.exoplayer.trackselection.b_2(R.drawable.th_ic_vector_arrow_back), listener);
        return this;
    }

    public TitleBarConfigure setBackClickListener(View.OnClickListener listener) {
        return setLeftClickListener(listener);
    }

    public TitleBarConfigure setOnBackClickListener(View.OnClickListener listener) {
        return setLeftClickListener(listener);
    }

    public TitleBarConfigure setBackListener(View.OnClickListener listener) {
        return setLeftClickListener(listener);
    }

    /** 0 is View mode, 1 Edit mode, 2 Search mode. */
    public TitleBarConfigure setMode(int mode) {
        titleBar.setTitleMode(TitleMode.values()[mode]);
        return this;
    }

    public void apply() {
        titleBar.refreshLayout();
    }

    /** Shows the result, as apply() does. */
    public void build() {
        apply();
    }
}
