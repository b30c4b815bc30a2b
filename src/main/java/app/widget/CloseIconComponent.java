package app.widget;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

// Developer diagnostics: a description of the device and app, written to a log file.
public final class CloseIconComponent {
    private CloseIconComponent() {
    }

    public static String describe(Context context) {
        return "package=" + context.getPackageName() + ", sdk=" + Build.VERSION.SDK_INT
                + ", device=" + Build.MANUFACTURER + " " + Build.MODEL;
    }

    // Writes the text to diagnostics.log in the app's files directory, appended or replacing.
    public static void record(Context context, String text, boolean append) {
        File file = new File(context.getFilesDir(), "diagnostics.log");
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(text);
            writer.write('\n');
        } catch (IOException ignored) {
        }
    }
}
