package app.adclose;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A layout holding an ad with a close button; the click on close runs onCloseClickListener. */
public class CloseableAdLayout extends FrameLayout {
    private Function0<Unit> onCloseClickListener = () -> Unit.INSTANCE;

    public CloseableAdLayout(Context context) {
        super(context);
    }

    public Function0<Unit> getOnCloseClickListener() {
        return onCloseClickListener;
    }

    public void setOnCloseClickListener(Function0<Unit> listener) {
        this.onCloseClickListener = listener;
    }
}
