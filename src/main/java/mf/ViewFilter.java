package mf;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

/**
 * Keeps sensitive user input out of collected view texts: password, email, phone, person name
 * and postal address fields are excluded.
 */
public final class ViewFilter {
    private ViewFilter() {
    }

    public static boolean isExcluded(View view) {
        if (!(view instanceof TextView)) {
            return false;
        }
        int inputType = ((TextView) view).getInputType();
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        if (inputClass == InputType.TYPE_CLASS_PHONE) {
            return true;
        }
        if (inputClass == InputType.TYPE_CLASS_NUMBER) {
            return variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        }
        if (inputClass == InputType.TYPE_CLASS_TEXT) {
            return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                    || variation == InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                    || variation == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
        }
        return false;
    }
}
