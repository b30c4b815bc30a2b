package items;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row with a title on the left and a value on the right.
 */
public class ValueItem extends ThinkItem {
    public final TextView titleView;
    public final TextView valueView;

    public ValueItem(Context context, int id, String title) {
        super(context, id);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setText(title);
        row.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        valueView = new TextView(context);
        valueView.setGravity(Gravity.END);
        row.addView(valueView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        addView(row);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}
