/*
 * An abstract base exposing a source type, per-Context factories for a PageIndicatorView loader
 * and a Decoder, and a DataSetObservable for change notifications.
 */
package app.provider;

import android.content.Context;
import android.database.DataSetObservable;

import app.decoder.Decoder;
import app.slider.PageIndicatorView;

public abstract class DataProvider {
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    public abstract int getSourceType();
    public abstract PageIndicatorView createLoader(Context context);
    public abstract Decoder createDecoder(Context context);
}
