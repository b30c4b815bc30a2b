package com.welvelix.common.permissionguide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lifecycle.AppLogger2;

/**
 * Bottom sheet of a permission guide: an optional illustration (detail view), a message and one
 * primary button.
 */
public class CommonGuideBottomDialogView extends LinearLayout {
    public static final AppLogger2 logger = AppLogger2.forClass(CommonGuideBottomDialogView.class);
    public final FrameLayout detailContainer;
    public final TextView messageView;
    public final Button primaryButton;
    public Runnable onPrimaryButtonClicked;

    public CommonGuideBottomDialogView(Context context) {
        this(context, null);
    }

    public CommonGuideBottomDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        detailContainer = new FrameLayout(context);
        messageView = new TextView(context);
        primaryButton = new Button(context);
        primaryButton.setText(android.R.string.ok);
        addView(detailContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(primaryButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        primaryButton.setOnClickListener(v -> {
            if (onPrimaryButtonClicked != null) {
                onPrimaryButtonClicked.run();
            }
        });
    }

    public void setOnPrimaryButtonClicked(Runnable runnable) {
        this.onPrimaryButtonClicked = runnable;
    }

    /** The string resource formatted with the arguments. */
    public String a(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    /** Shows the detail view (when not null) above the message. */
    public void b(View detailView, String message) {
        detailContainer.removeAllViews();
        if (detailView != null) {
            detailContainer.addView(detailView);
        }
        messageView.setText(message);
    }

    /** Inflates the given layout as detail view; a negative id gives null. */
    public View c(int layoutResId) {
        if (layoutResId <= 0) {
            return null;
        }
        return LayoutInflater.from(getContext()).inflate(layoutResId, detailContainer, false);
    }
}
