package validation;

/** Whether a table matches what is expected: the check's kind, the mismatch text and the outcome. */
public class ValidationResult {
    public final int kind;
    public final String expectedFoundMessage;
    public final boolean isValid;

    public ValidationResult(int kind, String expectedFoundMessage, boolean isValid) {
        this.kind = kind;
        this.expectedFoundMessage = expectedFoundMessage;
        this.isValid = isValid;
    }
}
