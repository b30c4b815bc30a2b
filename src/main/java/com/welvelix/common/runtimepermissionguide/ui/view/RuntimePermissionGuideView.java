/*
 * Inflates the permission guide layout into itself and keeps public references to its intro,
 * grant, toggle, ripple description and hand image views, plus the screen density. It draws
 * nothing of its own. introShown starts true, and animatorSet stays null until something outside
 * assigns it.
 */
package com.welvelix.common.runtimepermissionguide.ui.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import one.drama.shorts.R;

public class RuntimePermissionGuideView extends RelativeLayout {
    public final View introView;
    public final View grantView;
    public final ToggleView toggleView;
    public final RippleView rippleDescView;
    public final ImageView handImage;
    public final float density;

    public boolean introShown;
    public AnimatorSet animatorSet;

    public RuntimePermissionGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as parent attaches the layout's views to this RelativeLayout, so the
        // findViewById calls below only work after this line.
        LayoutInflater.from(context).inflate(R.layout.view_runtime_permissions_guide, this);
        introView = findViewById(R.id.v_permission_intro);
        grantView = findViewById(R.id.v_grant_permission);
        // These casts throw ClassCastException if the layout ids belong to other view types.
        toggleView = (ToggleView) findViewById(R.id.toggle_permission);
        rippleDescView = (RippleView) findViewById(R.id.ripple_desc_permission);
        handImage = (ImageView) findViewById(R.id.iv_hand);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        density = displayMetrics.density;

        introShown = true;
    }
}
