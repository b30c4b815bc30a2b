package items;

import com.welvelix.common.ui.activity.BaseActivity;

/**
 * A read-only row showing a title and its value.
 */
public class InfoItem extends ValueItem {
    public InfoItem(BaseActivity context, String title, String value) {
        super(context, 0, title);
        setValue(value);
    }
}
