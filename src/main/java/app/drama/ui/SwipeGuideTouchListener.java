/*
 * Watches touch events on the for-you list to fix a drag direction and to dismiss the first-run
 * swipe guide. On down it records the start point and stops the parent from intercepting. On move,
 * once the finger has gone more than 30 pixels, it fixes a direction, and later moves let the
 * parent intercept only horizontal drags. On up it hides the guide animation and stores
 * "has_shown_swipe_guide" in shared preferences, unless that flag is already set.
 */
package app.drama.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;

public final class SwipeGuideTouchListener implements d1_2 {
    public final ViewPagerForYouFragment owner;
    /**
     * Null until a drag is decided, then "horizontal" or "vertical" until the next down event.
     */
    public String direction;
    public float downX;
    public float downY;

    public SwipeGuideTouchListener(ViewPagerForYouFragment owner) {
        this.owner = owner;
        this.direction = null;
    }

    @Override
    public final boolean a(RecyclerView recyclerView, MotionEvent motionEvent) {
        SharedPreferences.Editor edit;
        int action = motionEvent.getAction();
        boolean guideShown = false;
        // Action codes 0, 1 and 2 are the standard down, up and move actions; any other action
        // falls through and is ignored.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    float abs = Math.abs(motionEvent.getX() - this.downX);
                    float abs2 = Math.abs(motionEvent.getY() - this.downY);
                    // For dx = 40 and dy = 10 the distance is about 41.2, above 30, and dy is
                    // under 15, so the drag becomes horizontal. That move only records the
                    // direction, and the parent request starts on the next move.
                    if (this.direction != null) {
                        // A vertical drag keeps the parent from intercepting; a horizontal drag
                        // lets it intercept.
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(this.direction.equals("vertical"));
                    } else if (Math.sqrt((abs2 * abs2) + (abs * abs)) > 30.0d) {
                        // The drag direction is fixed once the finger has moved far enough.
                        this.direction = abs2 < 15.0f ? "horizontal" : "vertical";
                    }
                }
            } else {
                ViewPagerForYouFragment viewPagerForYouFragment = this.owner;
                SharedPreferences sharedPreferences = viewPagerForYouFragment.requireContext().getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
                // Defaults to true, so the guide is dismissed if the preferences cannot be read.
                boolean shouldDismissGuide = true;
                if (sharedPreferences != null) {
                    shouldDismissGuide = true ^ sharedPreferences.getBoolean("has_shown_swipe_guide", false);
                }
                if (shouldDismissGuide && (motionEvent.getAction() == 1 || motionEvent.getAction() == 2)) {
                    // Hides the guide animation container on the owning fragment.
                    viewPagerForYouFragment.lottieContainer.setVisibility(View.GONE);
                    SharedPreferences sharedPreferences2 = viewPagerForYouFragment.requireContext().getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
                    if (sharedPreferences2 != null) {
                        guideShown = true;
                        edit = sharedPreferences2.edit();
                    } else {
                        edit = null;
                        guideShown = true;
                    }
                    if (edit != null) {
                        // guideShown is true on both paths above, so the flag stored is always
                        // true.
                        edit.putBoolean("has_shown_swipe_guide", guideShown);
                        edit.apply();
                    }
                }
            }
        } else {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            this.direction = null;
            // The list claims the gesture from the start until a direction is known.
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always returns false, so the events still reach the list's normal handling.
        return false;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
    }
}
