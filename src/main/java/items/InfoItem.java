package items;

import android.content.Context;

/**
 * A read-only row showing a title and its value.
 */
public class InfoItem extends ValueItem {
    public InfoItem(Context context, String title, String value) {
        super(context, 0, title);
        setValue(value);
    }
}
