package app.ads4;

import app.billing.AppContextProvider;

/** Whether the app is in the foreground, for the AdMob providers. */
public final class AppForegroundState {
    private AppForegroundState() {
    }

    public static boolean isForeground() {
        return AppContextProvider.isForeground(AppContextProvider.getContext());
    }
}
