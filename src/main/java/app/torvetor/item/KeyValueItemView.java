/*
 * A non-clickable key/value text row. The setters only store the key, value and styling fields,
 * and bind copies them onto the two text views, so changes appear only after the next bind.
 */
package app.torvetor.item;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.welvelix.common.ui.activity.BaseActivity;

import one.drama.shorts.R;

public final class KeyValueItemView extends TorveTorItemView {
    public String key;
    /**
     * A value of 0 leaves the layout's own key color; bind applies only non-zero colors.
     */
    public int keyTextColor = 0;
    public String value;
    public int valueTextColor = 0;
    /**
     * A value of 0 leaves the layout's text size; any other value is used as dp.
     */
    public float valueTextSize = 0f;
    public boolean valueTextBold = false;

    /**
     * Passes tag 0 to the base view, so every key/value row gets view id 0.
     */
    public KeyValueItemView(BaseActivity context, String key, String value) {
        super(context, 0);
        this.key = key;
        this.value = value;
    }

    @Override
    public int getLayout() {
        return R.layout.th_torvetor_item_view_text_key_value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKeyTextColor(int color) {
        this.keyTextColor = color;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueTextBold(boolean bold) {
        this.valueTextBold = bold;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setValueTextSizeInDip(float size) {
        this.valueTextSize = size;
    }

    @Override
    public final void bind() {
        super.bind();
        TextView textView = findViewById(R.id.th_tv_list_item_text_key);
        textView.setText(this.key);
        int i = this.keyTextColor;
        if (i != 0) {
            textView.setTextColor(i);
        }
        textView = findViewById(R.id.th_tv_list_item_text_value);
        // Both text views are looked up again on each bind rather than cached.
        textView.setText(this.value);
        i = this.valueTextColor;
        if (i != 0) {
            textView.setTextColor(i);
        }
        float f = this.valueTextSize;
        if (f != 0.0f) {
            // 14f means 14dp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, f);
        }
        if (this.valueTextBold) {
            // Bold is applied on top of the current typeface.
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }
    }
}
