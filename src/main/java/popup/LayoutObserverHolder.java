package popup;

import android.view.ViewTreeObserver;

/** The tree observer a popup's global layout listener is registered with. */
public class LayoutObserverHolder {
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public LayoutObserverHolder(ViewTreeObserver treeObserver, ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener) {
        this.treeObserver = treeObserver;
        this.globalLayoutListener = globalLayoutListener;
    }
}
