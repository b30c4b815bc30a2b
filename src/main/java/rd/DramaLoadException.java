package rd;

/** Loading the drama data failed. */
public class DramaLoadException extends Exception {
    public DramaLoadException(String message) {
        super(message);
    }

    public DramaLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
