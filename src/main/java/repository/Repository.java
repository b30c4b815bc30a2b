package repository;

/** Serves data from its source. */
public class Repository {
    public final DataSource source;

    public Repository(DataSource source) {
        this.source = source;
    }
}
