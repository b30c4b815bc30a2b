package streams;

/** The readable side of an exchange. */
public interface DataSource {
}
