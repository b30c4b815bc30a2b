package one.drama.shorts.probe;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProbeI6Test {
    @Test
    public void probe() throws Exception {
        String[] names = System.getProperty("probe.names", "").split(",");
        for (String n : names) {
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(n);
                Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
                Activity a = Robolectric.buildActivity(c, i).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                System.out.println("PROBE OK " + n + " next=" + next + " finishing=" + a.isFinishing());
                java.io.File d = new java.io.File("target/screens/i6"); d.mkdirs();
                saveView(a.getWindow().getDecorView(), new java.io.File(d, c.getSimpleName() + ".png"));
                android.app.Dialog dl = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                if (dl != null && dl.isShowing()) { System.out.println("  dialog " + dl); saveView(dl.getWindow().getDecorView(), new java.io.File(d, c.getSimpleName() + "-dialog.png")); }
            } catch (Throwable t) {
                System.out.println("PROBE FAIL " + n + ": " + t);
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                System.out.println("   root: " + c);
                StackTraceElement[] st = c.getStackTrace();
                for (int k = 0; k < Math.min(14, st.length); k++) System.out.println("     @ " + st[k]);
            }
        }
    }

    static void saveView(android.view.View root, java.io.File file) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 720, h = root.getHeight() > 0 ? root.getHeight() : 1280;
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(file)) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
    }
}
