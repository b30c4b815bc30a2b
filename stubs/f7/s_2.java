// Stand-in for an obfuscated player UI class (this copy is not served here): called members only.
package f7;

import android.view.View;

/** A player control view; b lays out its buttons. */
public class s_2 {
    /** Shows or hides the control buttons. */
    public static final class ButtonLayout {
        /** Shows the button when show is true, else hides it. */
        public void h(View button, boolean show) {
            button.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public final ButtonLayout b = new ButtonLayout();
}
