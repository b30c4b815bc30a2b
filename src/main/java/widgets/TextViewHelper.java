package widgets;

import android.widget.TextView;

/** Works on one text view. */
public class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
