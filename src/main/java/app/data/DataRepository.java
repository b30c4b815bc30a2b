package app.data;

/** A repository over one data source. */
public class DataRepository {
    public final DataSource source;

    public DataRepository(DataSource source) {
        this.source = source;
    }
}
