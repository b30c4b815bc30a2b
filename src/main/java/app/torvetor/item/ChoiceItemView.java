/*
 * A selectable text row for the language chooser. It keeps its title in titleText, applies it on
 * bind, and shows or hides a check mark that starts with a fixed tint.
 */
package app.torvetor.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.framework.ui.activity.ChooseLanguageActivity;

import one.drama.shorts.R;

public final class ChoiceItemView extends TorveTorItemView {
    public final ImageView checkView;
    public final TextView titleView;
    public String titleText;

    public ChoiceItemView(ChooseLanguageActivity context, int tag, String title) {
        super(context, tag);
        this.titleText = title;
        this.titleView = findViewById(R.id.th_tv_list_item_text);
        this.checkView = findViewById(R.id.th_iv_checked);
        this.checkView.setColorFilter(-6382439);
    }

    @Override
    public int getLayout() {
        return R.layout.th_torvetor_item_view_text_selection;
    }

    public void setCheckColorFilter(int color) {
        this.checkView.setColorFilter(color);
    }

    /**
     * Uses INVISIBLE rather than GONE, so an unchecked row still keeps the space of the check
     * mark.
     */
    public void setChecked(boolean checked) {
        this.checkView.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Updates both the stored title and the view, so a later bind keeps the new title.
     */
    public void setTitleText(String title) {
        this.titleText = title;
        this.titleView.setText(title);
    }

    @Override
    public final void bind() {
        super.bind();
        this.titleView.setText(this.titleText);
        setBackgroundResource(R.drawable.th_bg_ripple_select);
    }
}
