package app.notification;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.LocaleList;
import android.os.Process;

/**
 * Color, permission and locale lookups on a context.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static String readLocaleTags(Context context) {
        LocaleList locales = context.getResources().getConfiguration().getLocales();
        return locales.toLanguageTags();
    }
}
