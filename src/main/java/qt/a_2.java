package qt;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The presenter side the presenter delegate drives: a is the attached view, b the listeners told
 * when the presenter is destroyed, c the main-thread handler its posted work runs on. b(view)
 * takes a view; a() drops it.
 */
public abstract class a_2 implements b_2 {
    public Object a;
    public final CopyOnWriteArrayList<Object> b = new CopyOnWriteArrayList<>();
    public final Handler c = new Handler(Looper.getMainLooper());

    public abstract void b(Object view);

    public abstract void a();
}
