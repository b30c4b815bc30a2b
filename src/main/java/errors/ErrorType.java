package errors;

public enum ErrorType {
    ONE_DT_GENERAL_ERROR
}
