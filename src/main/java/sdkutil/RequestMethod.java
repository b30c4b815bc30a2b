package sdkutil;

/** HTTP request methods. */
public enum RequestMethod {
    Get,
    Post,
    Put,
    Delete
}
