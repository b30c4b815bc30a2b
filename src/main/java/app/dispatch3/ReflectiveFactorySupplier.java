package app.dispatch3;

import java.lang.reflect.Constructor;

import app.mediasource.SourceFactory;
import app.multi.FactoryHelper;

/**
 * The media source factory of one content type, made by reflection from its class on first use
 * with the helper's data source factory, then kept.
 */
public final class ReflectiveFactorySupplier implements SourceFactory {
    public final Class<? extends SourceFactory> factoryClass;
    public final FactoryHelper helper;
    public final int contentType;
    private SourceFactory factory;

    public ReflectiveFactorySupplier(Class<? extends SourceFactory> factoryClass, FactoryHelper helper, int contentType) {
        this.factoryClass = factoryClass;
        this.helper = helper;
        this.contentType = contentType;
    }

    /** The factory, built through its one-argument (data source factory) constructor. */
    public synchronized SourceFactory get() throws ReflectiveOperationException {
        if (factory == null) {
            for (Constructor<?> constructor : factoryClass.getConstructors()) {
                if (constructor.getParameterCount() == 1) {
                    factory = (SourceFactory) constructor.newInstance(helper.dataSourceFactory);
                    break;
                }
            }
            if (factory == null) {
                throw new NoSuchMethodException(factoryClass.getName() + " has no data-source-factory constructor");
            }
        }
        return factory;
    }
}
