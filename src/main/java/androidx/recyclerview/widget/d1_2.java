package androidx.recyclerview.widget;

import android.view.MotionEvent;

/**
 * The item touch listener as the app's listeners implement it: a intercepts (returning true takes
 * the gesture), onTouchEvent then receives the taken gesture. A RecyclerView calls the
 * OnItemTouchListener methods, which hand over to these.
 */
public interface d1_2 extends RecyclerView.OnItemTouchListener {
    boolean a(RecyclerView recyclerView, MotionEvent event);

    void onTouchEvent(MotionEvent event);

    @Override
    default boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return a(recyclerView, event);
    }

    @Override
    default void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        onTouchEvent(event);
    }

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
