/*
 * A tappable text row with an optional big icon, value text, remark image and arrow. The icon,
 * value and remark setters write to their views at once and make them visible. The title is also
 * kept in titleText so that bind can apply it again.
 */
package app.torvetor.item;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.activity.BaseActivity;

import one.drama.shorts.R;

public final class TextOperationItemView extends TorveTorItemView {
    public final TextView valueView;
    public final ImageView bigIconView;
    public final TextView titleView;
    public final ImageView remarkView;
    public final ImageView arrowView;
    public String titleText;

    public TextOperationItemView(BaseActivity context, int tag, String title) {
        super(context, tag);
        this.bigIconView = findViewById(R.id.iv_list_item_big_icon);
        this.titleText = title;
        this.titleView = findViewById(R.id.th_tv_list_item_text);
        this.valueView = findViewById(R.id.th_tv_list_item_value);
        this.remarkView = findViewById(R.id.iv_remark);
        this.arrowView = findViewById(R.id.iv_arrow);
    }

    @Override
    public int getLayout() {
        return R.layout.th_torvetor_item_view_text_operation;
    }

    public void setArrowVisibility(boolean visible) {
        // A hidden arrow uses GONE, so it takes no space in the row.
        this.arrowView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows the big icon; nothing in this class hides it again once it is shown.
     */
    public void setBigIcon(int iconRes) {
        this.bigIconView.setImageResource(iconRes);
        this.bigIconView.setVisibility(View.VISIBLE);
    }

    public void setBigIconFilter(int color) {
        this.bigIconView.setColorFilter(color);
    }

    public void setRemarkImageView(int iconRes) {
        this.remarkView.setImageResource(iconRes);
        this.remarkView.setVisibility(View.VISIBLE);
    }

    /**
     * Stores and shows the title, so a later bind keeps it.
     */
    public void setTitleText(String title) {
        this.titleText = title;
        this.titleView.setText(title);
    }

    /**
     * No setter in this class hides the value view again once this has run.
     */
    public void setValue(CharSequence value) {
        this.valueView.setText(value);
        this.valueView.setVisibility(View.VISIBLE);
    }

    public void setValueTextColor(int color) {
        this.valueView.setTextColor(color);
    }

    public void setBigIcon(Drawable icon) {
        this.bigIconView.setImageDrawable(icon);
        this.bigIconView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void bind() {
        // Clickability comes from the base bind, since this class does not override
        // isItemClickable.
        super.bind();
        this.titleView.setText(this.titleText);
    }
}
