package items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.activity.BaseActivity;

import one.drama.shorts.R;

// A language row of the language list: its display name; the selected one is checked.
public class LanguageItem extends ThinkItem {
    public final String name;
    public final TextView titleView;
    public final ImageView checkView;

    public LanguageItem(BaseActivity context, int position, String name) {
        super(context, position);
        this.position = position;
        this.name = name;
        this.titleView = findViewById(R.id.th_tv_list_item_text);
        this.checkView = findViewById(R.id.th_iv_checked);
        titleView.setText(name);
    }

    @Override
    public int getLayout() {
        return R.layout.th_torvetor_item_view_text_selection;
    }

    public void setChecked(boolean checked) {
        checkView.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }
}
