package errors;

/**
 * A saved error report file: its name, time and message.
 */
public class ErrorReport {
    public String fileName;
    public Long timestamp;
    public String errorMessage;
}
