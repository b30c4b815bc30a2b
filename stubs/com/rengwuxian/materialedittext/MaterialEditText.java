// Stand-in for the MaterialEditText library (not served here): called members only.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaterialEditText extends EditText {
    public static final int FLOATING_LABEL_NONE = 0;
    public static final int FLOATING_LABEL_NORMAL = 1;
    public static final int FLOATING_LABEL_HIGHLIGHT = 2;

    private int floatingLabel = FLOATING_LABEL_NONE;
    private CharSequence floatingLabelText;

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMetTextColor(int color) {
        setTextColor(color);
    }

    public void setFloatingLabel(int mode) {
        floatingLabel = mode;
    }

    // A null text makes the hint the label.
    public void setFloatingLabelText(CharSequence text) {
        floatingLabelText = text == null ? getHint() : text;
    }

    public CharSequence getFloatingLabelText() {
        return floatingLabelText;
    }
}
