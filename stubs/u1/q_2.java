// Stand-in for an obfuscated Compose UI pointer-input class (not served under this name): called members only.
package u1;

import android.view.MotionEvent;
import kotlin.jvm.functions.Function1;

/** Hands pointer input to an Android view: onTouchEvent takes each motion event, d says the view asked not to be intercepted. */
public class q_2 {
    public final Function1<MotionEvent, Boolean> onTouchEvent;
    public boolean d;

    public q_2(Function1<MotionEvent, Boolean> onTouchEvent) {
        this.onTouchEvent = onTouchEvent;
    }
}
