// Stand-in for a Media3 internal media-source-factory supplier (not public API): called members only.
package androidx.media3.exoplayer.source;

import app.mediasource.SourceFactory;

/** The factory of a content type whose class needs no data source factory; it is made from the class on first use. */
public final class r_2 implements SourceFactory {
    public final Class<? extends SourceFactory> factoryClass;
    public final int kind;
    private SourceFactory factory;

    public r_2(Class<? extends SourceFactory> factoryClass, int kind) {
        this.factoryClass = factoryClass;
        this.kind = kind;
    }

    public synchronized SourceFactory get() throws ReflectiveOperationException {
        if (factory == null) {
            factory = factoryClass.getConstructor().newInstance();
        }
        return factory;
    }
}
