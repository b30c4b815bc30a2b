package deeplink;

import app.lifecycle.AppLogger2;

// Deep link handling of the landing screen.
public final class DeepLinkHelper {
    public static final AppLogger2 logger = new AppLogger2("DeepLinkHelper");

    private DeepLinkHelper() {
    }
}
