package app.load;

public interface LoadCallback {
    String getErrorMessage();
}
