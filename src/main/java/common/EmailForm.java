package common;

import android.content.Context;

// A form asking for the user's email address.
public class EmailForm {
    public final Context context;

    public EmailForm(Context context) {
        this.context = context;
    }
}
