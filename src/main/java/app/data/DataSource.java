package app.data;

/** Where a repository reads its data. */
public interface DataSource {
}
