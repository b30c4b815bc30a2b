/*
 * A text row with an on/off switch; the row as a whole is not clickable. The constructor installs
 * a TaggedHolder that wraps this row as the switch's listener, then puts the switch into the
 * requested state through setOn or setOff. Callers can register a ToggleListener, which is kept in
 * toggleListener. The title is applied on bind.
 */
package app.torvetor.item;

import android.widget.TextView;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.torvetor.ThinkToggleButton;

import app.ads.view.TaggedHolder;

import one.drama.shorts.R;

public final class ToggleItemView extends TorveTorItemView {
    public final String title;
    public final ThinkToggleButton toggleButton;
    public final TextView titleView;
    public ToggleListener toggleListener;

    public ToggleItemView(ThemedBaseActivity context, int tag, String title, boolean toggleStatus) {
        super(context, tag);
        this.title = title;
        this.titleView = findViewById(R.id.th_tv_list_item_text);
        this.toggleButton = findViewById(R.id.th_toggle_button);
        // The TaggedHolder is given this row, which links the switch's events back to it.
        this.toggleButton.setThinkToggleButtonListener(new TaggedHolder(this, 26));
        if (toggleStatus) {
            this.toggleButton.setOn(false);
        } else {
            this.toggleButton.setOff(false);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.th_torvetor_item_view_text_toggle;
    }

    /**
     * checked changes only when the switch animation ends. During the animation this still
     * reports the previous state.
     */
    public boolean getToggleButtonStatus() {
        return this.toggleButton.checked;
    }

    public void setCommentClickListener(CommentClickListener listener) {
        // The comment view belongs to the base class and is made visible through its setComment.
        this.commentView.setOnClickListener(listener);
    }

    public void setTitleTextColor(int color) {
        this.titleView.setTextColor(color);
    }

    public void setToggleButtonClickListener(ToggleListener listener) {
        this.toggleListener = listener;
    }

    public void setToggleButtonStatus(boolean checked) {
        // Calls setOn or setOff only when the state differs, so setting the current state again
        // does nothing.
        if (checked != this.toggleButton.checked) {
            if (checked) {
                this.toggleButton.setOn(false);
            } else {
                this.toggleButton.setOff(false);
            }
        }
    }

    @Override
    public final void bind() {
        super.bind();
        this.titleView.setText(this.title);
    }

    @Override
    public final boolean isItemClickable() {
        return false;
    }
}
