package widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.misc.DimensionUtils;

/** A bottom tab: icon over title, with a red dot and corner containers; the parts are bound after inflating. */
public class TabItemView extends FrameLayout {
    public ImageView iconView;
    public View iconContainer;
    public TextView titleView;
    public View redDotView;
    public FrameLayout topEndContainer;
    public FrameLayout customIconContainer;

    public TabItemView(Context context) {
        super(context);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setIconColorFilter(int color) {
        iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleTextSizeInSp(int sp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setIconSizeInDp(int dp) {
        ViewGroup.LayoutParams lp = iconView.getLayoutParams();
        lp.width = DimensionUtils.dpToPx(dp);
        lp.height = lp.width;
        iconView.setLayoutParams(lp);
    }

    public void setMarginTopOfText(int dp) {
        MarginLayoutParams lp = (MarginLayoutParams) titleView.getLayoutParams();
        lp.topMargin = DimensionUtils.dpToPx(dp);
        titleView.setLayoutParams(lp);
    }

    public void setMargeBottomOfText(int dp) {
        MarginLayoutParams lp = (MarginLayoutParams) titleView.getLayoutParams();
        lp.bottomMargin = DimensionUtils.dpToPx(dp);
        titleView.setLayoutParams(lp);
    }

    public void setMarginTopOfIcon(int dp) {
        MarginLayoutParams lp = (MarginLayoutParams) iconContainer.getLayoutParams();
        lp.topMargin = DimensionUtils.dpToPx(dp);
        iconContainer.setLayoutParams(lp);
    }
}
