package serialization;

/** A text that could not be read into its model; details says why. */
public class SerializationFailure extends RuntimeException {
    public final String details;

    public SerializationFailure(String details) {
        super(details);
        this.details = details;
    }
}
