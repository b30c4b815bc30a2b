package app.ads.view;

public class GlobalSettingsException extends RuntimeException {
    public GlobalSettingsException(String message) {
        super(message);
    }
}
