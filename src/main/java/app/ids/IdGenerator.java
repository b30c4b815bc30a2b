package app.ids;

/** Generates ids for requests. */
public interface IdGenerator {
}
