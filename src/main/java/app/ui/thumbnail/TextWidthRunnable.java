package app.ui.thumbnail;

import android.widget.TextView;

/** Posted after a text view's text and wrap-content width change: lays the view out again so its width follows the text. */
public final class TextWidthRunnable implements Runnable {
    public final TextView view;
    public final int kind;

    public TextWidthRunnable(TextView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.requestLayout();
    }
}
