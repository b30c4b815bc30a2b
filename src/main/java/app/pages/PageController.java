package app.pages;

import android.app.Dialog;

/**
 * Controls a page's dialog: a click on its button closes it.
 */
public class PageController {
    public Dialog dialog;

    public void handleDialogClick() {
        Dialog current = this.dialog;
        if (current != null) {
            current.dismiss();
            this.dialog = null;
        }
    }
}
