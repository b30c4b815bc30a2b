package app.savedstate;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;

import app.locale.LocaleListWrapper;

/**
 * App-wide night mode and app locales, shared by every activity delegate. Each live delegate is
 * kept weakly in activeDelegates.
 */
public class NightModeController {
    public static final ArraySet<WeakReference<NightModeController>> activeDelegates = new ArraySet<>();
    public static LocaleListWrapper requestedLocales;
    public static boolean localesSynced;

    /** -1 follows the system, 1 is light, 2 is dark. */
    public static void setDefaultNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    protected NightModeController() {
        synchronized (activeDelegates) {
            activeDelegates.add(new WeakReference<>(this));
        }
    }
}
