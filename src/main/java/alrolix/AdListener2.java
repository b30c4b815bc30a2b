package alrolix;

import androidx.recyclerview.widget.RecyclerView;

/** The touch listener added to the list screen's content; target is what it acts for, if any. */
public final class AdListener2 extends RecyclerView.SimpleOnItemTouchListener {
    public Object target;
}
