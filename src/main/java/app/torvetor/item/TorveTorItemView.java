/*
 * Base view for the list rows. The constructor inflates the subclass's layout into a vertical
 * LinearLayout and finds the shared icon, comment and red-dot views. bind makes the row clickable
 * unless the subclass opts out. BaseListAdapter calls bind and setDividerVisible when it hands out
 * a view.
 */
package app.torvetor.item;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.drama.ui.SwitchClickListener;

import com.applovin.impl.aa_2;
import com.welvelix.common.ui.activity.BaseActivity;

import one.drama.shorts.R;

public abstract class TorveTorItemView extends LinearLayout {
    public final ImageView iconView;
    public int position;
    public Object extraData;
    public ItemClickListener itemClickListener = null;
    public View divider;
    public final TextView commentView;
    public final View redDotView;

    public abstract int getLayout();

    /**
     * getLayout runs inside this constructor, before the subclass's fields are set, so it must not
     * depend on instance state. The tag becomes the view id.
     */
    public TorveTorItemView(BaseActivity context, int tag) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(getLayout(), this);
        setId(tag);
        iconView = findViewById(R.id.iv_list_item_icon);
        commentView = findViewById(R.id.th_tv_list_item_comment);
        redDotView = findViewById(R.id.v_red_dot);
        AppCompatTextView remarkView = findViewById(R.id.tv_remark);
    }

    public void bind() {
        // Clickable rows get a click handler and ripple background on each bind; every call
        // creates a new handler.
        if (isItemClickable()) {
            setOnClickListener(new SwitchClickListener(this, 10));
            setBackgroundResource(R.drawable.th_bg_ripple_select);
        }
    }

    public boolean isItemClickable() {
        // Only key/value rows are non-clickable by default; subclasses such as the toggle row
        // override this.
        return !(this instanceof KeyValueItemView);
    }

    public Object getExtraData() {
        return this.extraData;
    }

    public int getPosition() {
        return this.position;
    }

    public void setComment(CharSequence comment) {
        this.commentView.setText(comment);
        this.commentView.setVisibility(View.VISIBLE);
    }

    public void setDividerVisible(boolean visible) {
        // The change is posted to the view's message queue, so it runs later rather than at once.
        post(new aa_2(6, this, visible));
    }

    public void setExtraData(Object obj) {
        this.extraData = obj;
    }

    public void setIcon(int iconRes) {
        this.iconView.setImageResource(iconRes);
        this.iconView.setVisibility(View.VISIBLE);
    }

    public void setIconColorFilter(int color) {
        this.iconView.setColorFilter(color);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * If the layout has no red dot, redDotView is null and this does nothing.
     */
    public void setRedDot(boolean show) {
        View view = this.redDotView;
        if (show) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void setThinkItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setIcon(Drawable icon) {
        this.iconView.setImageDrawable(icon);
        this.iconView.setVisibility(View.VISIBLE);
    }
}
