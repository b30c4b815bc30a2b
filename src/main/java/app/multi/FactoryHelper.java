package app.multi;

// What the media source factories made by reflection are set up with.
public class FactoryHelper {
    public final Object dataSourceFactory;

    public FactoryHelper(Object dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
