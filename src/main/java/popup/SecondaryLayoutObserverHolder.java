package popup;

import android.view.ViewTreeObserver;

/** The tree observer a popup's global layout listener is registered with. */
public class SecondaryLayoutObserverHolder {
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public SecondaryLayoutObserverHolder(ViewTreeObserver treeObserver, ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener) {
        this.treeObserver = treeObserver;
        this.globalLayoutListener = globalLayoutListener;
    }
}
