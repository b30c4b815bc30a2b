/*
 * Binds a permission panel view according to an int type. Every type tints the background panel
 * blue and clears the iv_app image. Types 0 and 1 stop there. Any other type also loads this app's
 * own launcher icon through PackageManager into iv_app_icon. On failure it falls back to an empty
 * image.
 */
package app.permission2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.lifecycle.AppLogger2;

import app.ui.ViewBinder;

import one.drama.shorts.R;

import app.ads4.TaggedHolder;

import app.lifecycle.AppContext;

import app.misc.AppConstants;

public final class PanelBinder implements ViewBinder {

    /**
     * Values 0 and 1 give the same result; any other value takes the default branch.
     */
    public final int type;

    public final TaggedHolder host;


    public PanelBinder(TaggedHolder host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void bind(View view) {
        Drawable drawable = null;

        switch (this.type) {
            case 0: {
                ImageView backgroundView = view.findViewById(R.id.iv_background_panel);
                int backgroundColor = Color.BLUE;

                // setColorFilter(int) tints with SRC_ATOP mode, so the image keeps its shape but
                // takes the blue color.
                backgroundView.setColorFilter(backgroundColor);

                ImageView appView = view.findViewById(R.id.iv_app);
                appView.setImageDrawable(null);
                return;
            }
            case 1: {
                ImageView backgroundView = view.findViewById(R.id.iv_background_panel);
                int backgroundColor = Color.BLUE;

                backgroundView.setColorFilter(backgroundColor);

                ImageView appView = view.findViewById(R.id.iv_app);
                appView.setImageDrawable(null);
                return;
            }
            default: {
                ImageView backgroundView = view.findViewById(R.id.iv_background_panel);
                int backgroundColor = Color.BLUE;

                backgroundView.setColorFilter(backgroundColor);

                ImageView appView = view.findViewById(R.id.iv_app);
                appView.setImageDrawable(null);
                ImageView appIconView = view.findViewById(R.id.iv_app_icon);
                Context context = AppContext.context;
                String packageName = context.getPackageName();

                AppLogger2 log = AppConstants.logger;
                PackageManager pm = context.getPackageManager();
                try {
                    // Flags 0 request no extra data; for the running app's own package this
                    // normally succeeds.
                    PackageInfo info = pm.getPackageInfo(packageName, 0);
                    ApplicationInfo appInfo = info.applicationInfo;
                    if (appInfo != null) {
                        Drawable icon = appInfo.loadIcon(pm);
                        drawable = icon;
                    }
                } catch (Exception e) {
                    // NameNotFoundException and any other failure are logged here; drawable stays
                    // null.
                    AppConstants.logger.warn(null, e);
                }
                // Null here, when lookup fails or applicationInfo is null, clears the icon view.
                appIconView.setImageDrawable(drawable);
            }
        }
    }
}
