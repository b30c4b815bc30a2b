// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): called members only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Supplies the number of indicator items; observers hear of changes.
 */
public abstract class CommonNavigatorAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
