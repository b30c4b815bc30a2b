package items;

import android.widget.TextView;

import com.welvelix.common.ui.activity.BaseActivity;

import one.drama.shorts.R;

// A language row of the language list: its display name; the selected one is checked.
public class LanguageItem extends ThinkItem {
    public final String name;
    public final TextView titleView;

    public LanguageItem(BaseActivity context, int position, String name) {
        super(context, position);
        this.position = position;
        this.name = name;
        this.titleView = findViewById(R.id.th_tv_list_item_text);
        titleView.setText(name);
    }

    @Override
    public int getLayout() {
        return R.layout.th_torvetor_item_view_text_operation;
    }

    public void setChecked(boolean checked) {
        iconView.setImageResource(checked ? R.drawable.th_ic_vector_checked : 0);
    }
}
