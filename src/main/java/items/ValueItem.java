package items;

import android.widget.TextView;

import com.welvelix.common.ui.activity.BaseActivity;

import one.drama.shorts.R;

/**
 * A row with a title on the left and a value on the right.
 */
public class ValueItem extends ThinkItem {
    public final TextView titleView;
    public final TextView valueView;

    public ValueItem(BaseActivity context, int id, String title) {
        super(context, id);
        titleView = findViewById(R.id.th_tv_list_item_text_key);
        titleView.setText(title);
        valueView = findViewById(R.id.th_tv_list_item_text_value);
    }

    @Override
    public int getLayout() {
        return R.layout.th_torvetor_item_view_text_key_value;
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}
