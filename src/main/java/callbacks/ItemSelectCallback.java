package callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;

import app.ads4.TaggedHolder;
import app.ui.ViewBinder;

import com.welvelix.common.permissionguide.activity.MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity;

import one.drama.shorts.R;

/**
 * Result of a screen opened for a choice; a cancelled choice changes nothing. Made with a MIUI
 * anti-killed guide fragment, it binds that dialog's custom title instead: the guide view and its
 * app icon, which shows this app's own icon.
 */
public final class ItemSelectCallback implements ActivityResultCallback<Object>, ViewBinder {
    public final Activity activity;
    public final int kind;
    public Object lastResult;
    public MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.MiuiAntiKilledGuideDialogFragment guideFragment;
    public TaggedHolder host;

    public ItemSelectCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public ItemSelectCallback(MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.MiuiAntiKilledGuideDialogFragment guideFragment, TaggedHolder host) {
        this(guideFragment.getActivity(), 0);
        this.guideFragment = guideFragment;
        this.host = host;
    }

    @Override
    public void onActivityResult(Object result) {
        lastResult = result;
    }

    @Override
    public void bind(View view) {
        if (guideFragment == null) {
            return;
        }
        guideFragment.guideView = view;
        ImageView iconView = view.findViewById(R.id.iv_app_icon);
        guideFragment.iconView = iconView;
        // The icon stays cleared when this app's own icon can't be read.
        Drawable icon = null;
        Context context = view.getContext();
        try {
            PackageManager pm = context.getPackageManager();
            icon = pm.getApplicationIcon(context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            icon = null;
        }
        if (iconView != null) {
            iconView.setImageDrawable(icon);
        }
    }
}
