package A6;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.velvotra.director.bench.fullscreennative.ui.view.NativeAppOpenTopBar;

// Background work of the native app-open top bar: reads the app's icon and label off the main
// thread, then shows them on the bar from the main thread.
public final class ContextRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public ContextRunnable(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (type != 5) {
            return;
        }
        final NativeAppOpenTopBar bar = (NativeAppOpenTopBar) target;
        Context context = (Context) arg;
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();
        final Drawable icon = info.loadIcon(pm);
        final CharSequence label = info.loadLabel(pm);
        bar.post(() -> {
            bar.iconView.setImageDrawable(icon);
            bar.titleText.setText(label);
        });
    }
}
