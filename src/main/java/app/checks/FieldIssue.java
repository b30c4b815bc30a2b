package app.checks;

/** A problem found with one field of a request: the field's name and what is wrong. */
public final class FieldIssue {
    public final String field;
    public final String message;

    public FieldIssue(String field, String message) {
        this.field = field;
        this.message = message;
    }

    @Override
    public String toString() {
        return field + ": " + message;
    }
}
