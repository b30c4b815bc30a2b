package qt;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

// Base of the presenters that the fragment delegate keeps: the attached view, the listeners told
// when the presenter goes away, and a main-thread handler whose messages are dropped on detach.
public class a_2 implements b_2 {
    public Object a;
    public final CopyOnWriteArrayList<pt.a_2> b = new CopyOnWriteArrayList<>();
    public final Handler c = new Handler(Looper.getMainLooper());

    // The view is dropped.
    public void a() {
    }

    // A view is taken.
    public void b(Object view) {
    }
}
