package httpmodel;

/** An HTTP response status. */
public final class StatusCode {
    public static final StatusCode OK = new StatusCode(200, "OK");
    public static final StatusCode badResponse = new StatusCode(400, "Bad Request");

    public final int value;
    public final String description;

    public StatusCode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StatusCode && ((StatusCode) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return value + " " + description;
    }
}
