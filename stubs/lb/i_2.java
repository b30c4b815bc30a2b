// Stand-in for an obfuscated Compose UI pointer-input class (not served under this name): called members only.
package lb;

import android.view.MotionEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** J hands the platform event behind a pointer event to block, moved by -offset, as a cancel when cancel is set, then restores it. */
public final class i_2 {
    private i_2() {
    }

    public static void J(u1.f_2 event, long offset, Function1<? super MotionEvent, Unit> block, boolean cancel) {
        MotionEvent motionEvent = event.b != null ? event.b.motionEvent : null;
        if (motionEvent == null) {
            throw new IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.");
        }
        int action = motionEvent.getAction();
        if (cancel) {
            motionEvent.setAction(MotionEvent.ACTION_CANCEL);
        }
        // An offset packs x in its high 32 bits and y in its low 32 bits, each as float bits.
        float dx = -Float.intBitsToFloat((int) (offset >> 32));
        float dy = -Float.intBitsToFloat((int) offset);
        motionEvent.offsetLocation(dx, dy);
        block.invoke(motionEvent);
        motionEvent.offsetLocation(-dx, -dy);
        motionEvent.setAction(action);
    }

    /** The text of a crash file (the abort message), or "" when it can't be read. */
    public static String a(java.io.File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
