package repository;

/** Where a repository reads its data. */
public interface DataSource {
}
